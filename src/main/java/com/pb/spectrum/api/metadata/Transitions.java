package com.pb.spectrum.api.metadata;

/**
 * Utility methods to fluently create transitions.
 * 
 * @see #label(String)
 */
public class Transitions
{
	
	private Transitions() {}
	
	/**
	 * The supplied <code>label</code> represents the <i>start</i> or first point of the transition.
	 * <p>
	 * Example usage:
	 * <pre>
	 * 	label(MetadataPersisterProvider.WILDCARD_NAME)
			.outgoing(GraphMLExportedRelation.RELATION)
			.incoming(GraphMLImportedRelation.RELATION)
			.outgoing("ReferenceMapsToPropertyPath")
			.incoming(GraphMLProperty.PROPERTY)
			.outgoing("DataPropertyContainsColumnValue")
			.incoming(GraphMLColumnValue.COLUMN_VALUE)
			.outgoing("ColumnValueValueOf")
			.label("c4db_DatabaseColumn")
	 * </pre>
	 */
	public static RelationshipTransition label(String label)
	{
		// Each call starts a new, separate builder.
		return new PathTransitionImpl(label);
	}
	
	/**
	 * @see Transitions
	 */
	public interface RelationshipTransition
	{
		
		/**
		 * The label will mark the end of a relationship and the start of a new relationship 
		 * (if required).
		 */
		PathTransition incoming(String label);

		PathTransition outgoing(String label);
		
		/**
		 * The built transition definition.
		 */
		String path();

	}
	
	/**
	 * One mutable object plays both roles, so every fluent call appends to the same buffer and
	 * returns itself. For example, label("a").outgoing("r").label("b").path() is "a-[r]->b", and
	 * incoming gives "a<-[r]-b".
	 */
	private static class PathTransitionImpl implements PathTransition, RelationshipTransition
	{
		
		private static final String INCOMING_OPEN="<-[";
		
		private static final String INCOMING_CLOSE="]-";
		
		private static final String OUTGOING_OPEN="-[";
		
		private static final String OUTGOING_CLOSE="]->";

		private StringBuilder builder;
		
		PathTransitionImpl(String label)
		{
			// A null start label throws NullPointerException here, unlike the later calls, whose
			// null checks are asserts.
			this.builder = new StringBuilder(label);
		}
		
		public RelationshipTransition label(String label)
		{
			// Asserts run only with -ea; without it, a null is appended as the text "null".
			assert label != null : "label cannot be null";
			this.builder.append(label);
			return this;
		}

		public String path()
		{
			// Can be called at any step; nothing checks that the path ends on a label.
			return this.builder.toString();
		}

		public PathTransition incoming(String type)
		{
			assert type != null : "type cannot be null";
			this.builder
				.append(INCOMING_OPEN)
				.append(type)
				.append(INCOMING_CLOSE);
			return this;
		}

		public PathTransition outgoing(String type)
		{
			assert type != null : "type cannot be null";
			this.builder
				.append(OUTGOING_OPEN)
				.append(type)
				.append(OUTGOING_CLOSE);
			return this;
		}		

	}
	

	
}
