package com.pb.spectrum.platform.server.config.api.metadata.note;

import com.pb.spectrum.platform.server.config.api.metadata.entity.EntityType;

import java.util.List;

/**
 * Metadata node note CRUD provider
 */
public interface EntityNoteProvider {
    /**
     * ACL type name for lineage and impact analysis notes, in the same dotted form as the other
     * ACL type constants. Because it is a compile-time constant, callers inline its value, so
     * changing it means recompiling every class that uses it.
     */
    public static final String LINEAGE_IMPACT_ANALYSIS_NOTES_ACL_TYPE = "Metadata Insights.Lineage Impact Analysis Notes";

    /**
     * Gets the {@link EntityNote} associated with the given <code>entityId</code>
     * @param entityId Entity ID
     * @param entityType Entity type
     * @return the entity note
     * @throws EntityNoteException
     */
    public EntityNote get(Object entityId, EntityType entityType) throws EntityNoteException;

    /**
     * Associates the {@link EntityNote} to its entity ID
     * @param note {@link EntityNote}
     * @throws EntityNoteException
     */
    public void persist(EntityNote note) throws EntityNoteException;

    /**
     * Deletes the entity note
     * @param id Entity note ID
     * @throws EntityNoteException
     */
    public void delete(String id) throws EntityNoteException;

    /**
     * Deletes the entity note associated with the entity's ID
     * @param entityId Entity ID
     * @param entityType Entity type
     * @throws EntityNoteException
     */
    public void delete(Object entityId, EntityType entityType) throws EntityNoteException;

    /**
     * Deletes all notes
     */
    public void clean();

    /**
     * Gets the total number of notes
     * @return the count
     * @throws EntityNoteException
     */
    public long getCount() throws EntityNoteException;

    /**
     * Gets notes within the range specified by <code>offset</code> through <code>offset + limit</code>
     *
     * @param offset Offset value for results
     * @param limit Maximum number of results to return
     * @return A list of entity notes
     */
    public List<EntityNote> getNotes(int offset, int limit);
}
