/*
 * Enumerates the rank periods a RankInfo can carry, each tied to a fixed wire number, and converts
 * between those numbers, the constants and their protobuf descriptors.
 */
package com.telrevan.live.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

public enum RankType implements ProtocolMessageEnum {
    RANK_TYPE_UNKNOWN(0),
    TODAY(1),
    YESTERDAY(2),
    THIS_WEEK(3),
    LAST_WEEK(4),
    THIS_MONTH(5),
    LAST_MONTH(6),
    TOTAL(7),
    /**
     * Stands for any wire number outside 0..7; it has no number of its own to serialize.
     */
    UNRECOGNIZED(-1),
    ;


    @Deprecated
    public static RankType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Throws for UNRECOGNIZED, so a caller must check for it before serializing or comparing
     * numbers.
     */
    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null rather than UNRECOGNIZED for unlisted numbers; for example 8 gives null, and
     * RankInfo.getRankType turns that null into UNRECOGNIZED.
     */
    public static RankType forNumber(int value) {
        switch (value) {
            case 0: return RANK_TYPE_UNKNOWN;
            case 1: return TODAY;
            case 2: return YESTERDAY;
            case 3: return THIS_WEEK;
            case 4: return LAST_WEEK;
            case 5: return THIS_MONTH;
            case 6: return LAST_MONTH;
            case 7: return TOTAL;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<RankType>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            RankType> internalValueMap =
            new Internal.EnumLiteMap<RankType>() {
        @Override
        public RankType findValueByNumber(final int number) {
            return RankType.forNumber(number);
        }
    };

    /**
     * Looks the value up by ordinal, which relies on the constants being declared in the same
     * order as the descriptor's values.
     */
    @Override
    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        return getDescriptor().getValues().get(ordinal());
    }
    @Override
    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    /**
     * Picks this enum by its position among the enum types of the shared descriptor file, so that
     * position must stay in step with the descriptor.
     */
    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        return LiveCommentMsgOuterClass.getDescriptor().getEnumTypes().get(8);
    }

    private static final RankType[] VALUES = values();

    /**
     * A descriptor index of -1 maps to UNRECOGNIZED; any other index selects the constant at that
     * position.
     */
    public static RankType valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    private final int value;

    private RankType(int value) {
        this.value = value;
    }

}
