/*
 * Maps integer application IDs 0 to 7 to named constants for a protocol buffer enum. forNumber
 * switches on the number and returns null outside that range, and getNumber rejects UNRECOGNIZED.
 * valueOf(EnumValueDescriptor) indexes a cached VALUES array by descriptor position, so the order
 * of the constants must follow the descriptor.
 */
package com.telrevan.live.proto;

/**
 * <pre>
 * 指定所属APP的ID
 * </pre>
 */
public enum AppId
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>APP_ID_UNKNOWN = 0;</code>
   */
  APP_ID_UNKNOWN(0),
  /**
   * <code>SHAREIT = 1;</code>
   */
  SHAREIT(1),
  /**
   * <code>ANCHOR = 2;</code>
   */
  ANCHOR(2),
  /**
   * <code>FUNU = 3;</code>
   */
  FUNU(3),
  /**
   * <code>WATCHIT = 4;</code>
   */
  WATCHIT(4),
  /**
   * <code>LIKEIT = 5;</code>
   */
  LIKEIT(5),
  /**
   * <code>STARLIVE_iOS = 6;</code>
   */
  STARLIVE_iOS(6),
  /**
   * <code>WEB = 7;</code>
   */
  WEB(7),
  UNRECOGNIZED(-1),
  ;

  /**
   * Returns the constructor value, so WEB gives 7. UNRECOGNIZED throws instead of exposing -1.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static AppId valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Unknown numbers such as 8 or -1 return null, not UNRECOGNIZED, while forNumber(7) returns WEB.
   * A new constant needs its own case here.
   */
  public static AppId forNumber(int value) {
    switch (value) {
      case 0: return APP_ID_UNKNOWN;
      case 1: return SHAREIT;
      case 2: return ANCHOR;
      case 3: return FUNU;
      case 4: return WATCHIT;
      case 5: return LIKEIT;
      case 6: return STARLIVE_iOS;
      case 7: return WEB;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AppId>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      AppId> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AppId>() {
          public AppId findValueByNumber(int number) {
            return AppId.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Indexes the descriptor's values by ordinal(), so the order of the constants must match the
    // descriptor.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Takes the first enum type of the outside file descriptor, so AppId must be the first enum
    // declared there.
    return com.lenovo.anyshare.AppIdFileDescriptor.getFileDescriptor().getEnumTypes().get(0);
  }

  private static final AppId[] VALUES = values();

  public static AppId valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // Handles -1 before indexing VALUES, which would otherwise throw.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private AppId(int value) {
    this.value = value;
  }
}
