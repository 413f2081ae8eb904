package com.pb.spectrum.api.persistence;

/** A property set on a relationship between two entities. */
public class RelationshipProperty {
}
