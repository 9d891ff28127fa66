/*
 * Holds an anchor's user id, stream id and name, all set to empty strings by construction or
 * clean(). Identity depends on userId alone, so two records with the same user but different
 * streams are equal.
 */
package com.talnero.full_live.model.impl.room.impl;

public class IMAnchorInfo {

    public String userId;

    public String streamId;
    public String name;

    public IMAnchorInfo() {
        clean();
    }

    public void clean() {
        this.userId = "";
        this.streamId = "";
        this.name = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IMAnchorInfo that = (IMAnchorInfo) o;
        // A null userId never matches, not even another null one. hashCode returns 0 for null,
        // which keeps the two methods consistent.
        return userId != null && that.userId != null
                && userId.equals(that.userId);
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "IMAnchorInfo{" +
                "userId='" + userId + '\'' +
                ", streamId='" + streamId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
