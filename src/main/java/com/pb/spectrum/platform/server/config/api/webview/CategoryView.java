package com.pb.spectrum.platform.server.config.api.webview;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a category, which displays the category name as well as section name:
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
public class CategoryView  implements GroupList, SectionList, ColumnList  {

	private String label;

	private List<GroupView> groups = new ArrayList<GroupView>();

	private List<SectionView> sections = new ArrayList<SectionView>();

	private List<ColumnView> columns = new ArrayList<ColumnView>();

	public CategoryView(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * A null label returns this category, so sections and columns requested through it attach to
	 * the category itself. Any other label returns the group with that exact label, created and
	 * appended on first use.
	 */
	@Override
	public SectionList getGroup(String label) {

		// the label of all options in this category
		if (label == null) {
			return this;
		}

		GroupView group = findGroup(label);
		if (group == null) {
			group = new GroupView(label);
			groups.add(group);
		}
		return group;
	}

	public List<GroupView> getGroups() {
		return groups;
	}

	/**
	 * Same lookup as getGroup: null means the category's own columns, otherwise a section found or
	 * created by label.
	 */
	@Override
	public ColumnList getSection(String label) {

		// the label of all options in this category
		if (label == null) {
			return this;
		}

		SectionView section = findSection(label);
		if (section == null) {
			section = new SectionView(label);
			sections.add(section);
		}
		return section;
	}

	public List<SectionView> getSections() {
		return sections;
	}

	/**
	 * Negative indexes clamp to 0 and missing columns are filled with empty ones; getColumn(2) on
	 * an empty category creates three columns and returns the last.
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

	public List<ColumnView> getColumns() {
		return columns;
	}

	private SectionView findSection(String label) {
		for (SectionView section : sections) {
			if (section.getLabel().equals(label)) {
				return section;
			}
		}
		return null;
	}

	private GroupView findGroup(String label) {
		for (GroupView group : groups) {
			if (group.getLabel().equals(label)) {
				return group;
			}
		}
		return null;
	}
}
