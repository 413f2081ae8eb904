package com.pb.spectrum.platform.server.config.api.webview;

import java.util.ArrayList;
import java.util.List;

/**
 * <blockquote><pre>
 *       this group contains all of the options within this category
 *              ________^_____
 *           _-´              `-_
 *       _-´                     `-_
 *     <b>iCategory1</b>
 *         <b>iSection1, Alias</b>             (section icon line 1)
 *         _ _ _ _ _ _ _ _ _ _ _       (section icon line 2)
 *             1         2             (section columns)
 *             <b>iOption1 iOption2</b> (each option is in an icon)
 *             <b>iOption3</b>          (the text spans the column width)
 *             ...                     (and will wrap over however many lines are needed)
 *           Option text with aliased options will align side-by-side
 * </pre></blockquote>
 *
 */
public class SectionView implements ColumnList {

	private String label;

	private List<ColumnView> columns = new ArrayList<ColumnView>();

	/**
	 * The label is the key findSection in CategoryView and GroupView matches on.
	 */
	public SectionView(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public List<ColumnView> getColumns() {
		return columns;
	}

	/**
	 * Grows the column list on demand: index -1 becomes 0, and index 1 on an empty section creates
	 * two columns. The returned column stays in this section.
	 */
	@Override
	public OptionList getColumn(int index) {
		int idx = index;
		if (idx < 0) idx = 0;
		if (columns.size() < idx + 1) {
			for (int i = columns.size(); i <= idx; i++) {
				columns.add(new ColumnView());
			}
		}
		return columns.get(idx);
	}
}
