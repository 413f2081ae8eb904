/*
 * Location that forwards to another ActivityInterfaceLocation held in the embedded ref
 * relationship. The data source location and the local-client check are both answered by the
 * referenced location. With no ref set, getLocation gives null and isLocalClientLocation gives
 * false. Equality compares the inherited id and the ref target, on top of the superclass check.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.g1.dcg.activity.DataSourceLocation;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.Indexes;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Relationship;

import java.net.URL;
import java.util.Objects;

@JsonTypeName()
@NodeEntity(name = "RefActivityLocation")
@Indexes({ @Index(fields = "id")})
public class RefActivityLocation extends ActivityInterfaceLocation {

        // Stored as an incoming embedded relationship, so the reference is kept and loaded
        // together with this node.
        @Relationship(type ="refActivityLocation", lifecycle = Relationship.Lifecycle.EMBEDDED,direction = Relationship.Direction.INCOMING)
        private ActivityInterfaceLocation ref;

        @Override
        public DataSourceLocation getLocation() {
                // Reads the referenced location fresh on every call, so it changes whenever setRef
                // points at another location.
                return ref!=null?ref.getLocation():null;
        }

        @Override
        public boolean isLocalClientLocation(URL testUrl) {
                // The null check comes first, so without a ref this returns false and the test URL
                // is never looked at.
                return ref != null && ref.isLocalClientLocation(testUrl);
        }

        @Override
        public void resetLocationId() {
                //does nothing
        }

        public ActivityInterfaceLocation getRef() {
                return ref;
        }

        public void setRef(ActivityInterfaceLocation output) {
                this.ref = output;
        }

        @Override
        public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                if (!super.equals(o)) return false;
                RefActivityLocation that = (RefActivityLocation) o;
                // Checks id here after super.equals has already passed, then requires the
                // referenced locations to be equal through their own equals.
                return Objects.equals(id, that.id) && Objects.equals(ref, that.ref);
        }

        @Override
        public int hashCode() {
                // Adds ref to the superclass hash; id is not added here, so whether it affects the
                // hash depends on the superclass.
                return Objects.hash(super.hashCode(), ref);
        }
}
