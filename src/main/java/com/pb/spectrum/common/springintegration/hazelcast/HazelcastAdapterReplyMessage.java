package com.pb.spectrum.common.springintegration.hazelcast;

import com.hazelcast.core.Member;
import com.hazelcast.nio.ObjectDataInput;
import com.hazelcast.nio.ObjectDataOutput;
import com.hazelcast.nio.serialization.DataSerializable;

import java.io.IOException;

/**
 * The acknowledgement an inbound endpoint puts on the reply queue of a synchronous message: the member that
 * handled it and the throwable its handler threw, if any.
 */
public class HazelcastAdapterReplyMessage implements DataSerializable {
    private Member member;
    private Throwable throwable;

    HazelcastAdapterReplyMessage() {
    }

    public HazelcastAdapterReplyMessage(Member member) {
        this.member = member;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public void writeData(ObjectDataOutput out) throws IOException {
        out.writeObject(member);
        out.writeObject(throwable);
    }

    @Override
    public void readData(ObjectDataInput in) throws IOException {
        member = in.readObject();
        throwable = in.readObject();
    }

    @Override
    public String toString() {
        return "HazelcastAdapterReplyMessage[member=" + member + ", throwable=" + throwable + "]";
    }
}
