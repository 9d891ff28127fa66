/*
 * Maps integer request codes to named constants for a protocol buffer enum, and maps constants
 * back to codes. getNumber returns the integer stored at construction, while forNumber turns an
 * integer back into a constant through a switch and returns null for any number without a case.
 * internalValueMap hands that same lookup to the protobuf runtime. getDescriptor reads the first
 * enum type of an outside file descriptor, and valueOf(EnumValueDescriptor) indexes the cached
 * VALUES array by descriptor position, so declaration order must match the descriptor's value
 * order. UNRECOGNIZED carries -1 and stands for values outside the declared set, and asking for
 * its number throws.
 */
package com.telrevan.live.proto;

/**
 * ApiKey，均为整型值
 */
public enum ApiKey
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>API_KEY_UNKNOWN = 0;</code>
   */
  API_KEY_UNKNOWN(0),
  /**
   * <code>API_KEY_SEND_COMMENT = 1;</code>
   */
  API_KEY_SEND_COMMENT(1),
  /**
   * <code>API_KEY_LIKE_LIVE = 2;</code>
   */
  API_KEY_LIKE_LIVE(2),
  /**
   * <code>API_KEY_FOLLOW_HOST = 3;</code>
   */
  API_KEY_FOLLOW_HOST(3),
  /**
   * <code>API_KEY_SHARE_NOTIFY = 4;</code>
   */
  API_KEY_SHARE_NOTIFY(4),
  /**
   * <code>API_KEY_HOST_CAMERA_STATUS = 5;</code>
   */
  API_KEY_HOST_CAMERA_STATUS(5),
  /**
   * <code>API_KEY_REWARD = 6;</code>
   */
  API_KEY_REWARD(6),
  /**
   * <code>API_KEY_PULL_REWARD_RANK = 7;</code>
   */
  API_KEY_PULL_REWARD_RANK(7),
  /**
   * <code>API_KEY_AUDIENCE_DEAL_ANCHOR = 8;</code>
   */
  API_KEY_AUDIENCE_DEAL_ANCHOR(8),
  /**
   * <code>API_KEY_REACT_AUDIENCE_JOIN = 9;</code>
   */
  API_KEY_REACT_AUDIENCE_JOIN(9),
  /**
   * <code>API_KEY_KICK_OUT_AUDIENCE = 10;</code>
   */
  API_KEY_KICK_OUT_AUDIENCE(10),
  /**
   * <code>API_KEY_ANCHOR_LINK_SWITCH = 11;</code>
   */
  API_KEY_ANCHOR_LINK_SWITCH(11),
  /**
   * <code>API_KEY_ANCHOR_FETCH_LINKER = 12;</code>
   */
  API_KEY_ANCHOR_FETCH_LINKER(12),
  /**
   * <code>API_KEY_AUDIENCE_FETCH_LINKER = 13;</code>
   */
  API_KEY_AUDIENCE_FETCH_LINKER(13),
  /**
   * <code>API_KEY_ANCHOR_SILENT_GLOBAL = 14;</code>
   */
  API_KEY_ANCHOR_SILENT_GLOBAL(14),
  /**
   * <code>API_KEY_ANCHOR_CONTROL_LINKER_MIC = 15;</code>
   */
  API_KEY_ANCHOR_CONTROL_LINKER_MIC(15),
  /**
   * <code>API_KEY_ANCHOR_CONTROL_SEAT = 16;</code>
   */
  API_KEY_ANCHOR_CONTROL_SEAT(16),
  /**
   * <code>API_KEY_AUDIENCE_CONTROL_MIC = 17;</code>
   */
  API_KEY_AUDIENCE_CONTROL_MIC(17),
  /**
   * <code>API_KEY_AUDIENCE_EXIT_LINK = 18;</code>
   */
  API_KEY_AUDIENCE_EXIT_LINK(18),
  /**
   * <code>API_KEY_AUDIENCE_LINKER_CHANGE = 19;</code>
   */
  API_KEY_AUDIENCE_LINKER_CHANGE(19),
  /**
   * <code>API_KEY_LEVEL_DETAIL = 20;</code>
   */
  API_KEY_LEVEL_DETAIL(20),
  /**
   * <code>API_KEY_WATCH_LIVE_REPORT = 21;</code>
   */
  API_KEY_WATCH_LIVE_REPORT(21),
  /**
   * <code>API_KEY_ANCHOR_MUTE_AUDIENCE = 22;</code>
   */
  API_KEY_ANCHOR_MUTE_AUDIENCE(22),
  /**
   * <code>API_KEY_USER_DETAIL = 23;</code>
   */
  API_KEY_USER_DETAIL(23),
  /**
   * <code>API_KEY_SEND_RED_PACKET = 24;</code>
   */
  API_KEY_SEND_RED_PACKET(24),
  /**
   * <code>API_KEY_OPEN_RED_PACKET = 25;</code>
   */
  API_KEY_OPEN_RED_PACKET(25),
  /**
   * <code>API_KEY_PULL_RED_PACKET_LIST = 26;</code>
   */
  API_KEY_PULL_RED_PACKET_LIST(26),
  /**
   * <code>API_KEY_VERIFY_RED_PACKET = 27;</code>
   */
  API_KEY_VERIFY_RED_PACKET(27),
  /**
   * <code>API_KEY_ANCHOR_ASK_FOR_JOIN = 28;</code>
   */
  API_KEY_ANCHOR_ASK_FOR_JOIN(28),
  /**
   * <code>API_KEY_ANCHOR_HANDLE_JOIN = 29;</code>
   */
  API_KEY_ANCHOR_HANDLE_JOIN(29),
  /**
   * <code>API_KEY_ANCHOR_OPEN_PK = 30;</code>
   */
  API_KEY_ANCHOR_OPEN_PK(30),
  /**
   * <code>API_KEY_ANCHOR_CLOSE_PK = 31;</code>
   */
  API_KEY_ANCHOR_CLOSE_PK(31),
  /**
   * <code>API_KEY_ANCHOR_CLOSE_JOIN = 32;</code>
   */
  API_KEY_ANCHOR_CLOSE_JOIN(32),
  /**
   * <code>API_KEY_PULL_LIVE_PK_DATA = 33;</code>
   */
  API_KEY_PULL_LIVE_PK_DATA(33),
  /**
   * <code>API_KEY_PULL_PK_REWARD_LIST = 34;</code>
   */
  API_KEY_PULL_PK_REWARD_LIST(34),
  /**
   * <code>API_KEY_SENT_PERSONAL_LETTER_RESULT = 35;</code>
   */
  API_KEY_SENT_PERSONAL_LETTER_RESULT(35),
  /**
   * <pre>
   * 拉在线观众榜单
   * </pre>
   *
   * <code>API_KEY_PULL_ONLINE_AUDIENCE = 36;</code>
   */
  API_KEY_PULL_ONLINE_AUDIENCE(36),
  /**
   * <pre>
   * 房管接口
   * </pre>
   *
   * <code>API_KEY_SET_ROOM_ADMIN = 37;</code>
   */
  API_KEY_SET_ROOM_ADMIN(37),
  /**
   * <code>API_KEY_ROOM_ADMIN_LIST = 38;</code>
   */
  API_KEY_ROOM_ADMIN_LIST(38),
  /**
   * <code>API_KEY_SUPER_ADMIN_KICK_AUDIENCE = 39;</code>
   */
  API_KEY_SUPER_ADMIN_KICK_AUDIENCE(39),
  /**
   * <code>API_KEY_ROOM_BULLETIN_CHANGE = 40;</code>
   */
  API_KEY_ROOM_BULLETIN_CHANGE(40),
  /**
   * <pre>
   * 累计宝石
   * </pre>
   *
   * <code>API_KEY_PULL_TOTAL_STAR = 41;</code>
   */
  API_KEY_PULL_TOTAL_STAR(41),
  /**
   * <pre>
   * GP充值
   * </pre>
   *
   * <code>API_KEY_GP_RECHARGE = 42;</code>
   */
  API_KEY_GP_RECHARGE(42),
  /**
   * <pre>
   * 切换游戏
   * </pre>
   *
   * <code>API_KEY_CHANGE_GAME = 43;</code>
   */
  API_KEY_CHANGE_GAME(43),
  /**
   * <code>API_KEY_PK_DEBUFF = 44;</code>
   */
  API_KEY_PK_DEBUFF(44),
  /**
   * <code>API_KEY_PK_DEBUFF_TIMEOUT = 45;</code>
   */
  API_KEY_PK_DEBUFF_TIMEOUT(45),
  /**
   * <pre>
   * 主播静音
   * </pre>
   *
   * <code>API_KEY_PK_MUTE = 46;</code>
   */
  API_KEY_PK_MUTE(46),
  /**
   * <pre>
   * converter
   * </pre>
   *
   * <code>API_KEY_CONVERTER = 47;</code>
   */
  API_KEY_CONVERTER(47),
  /**
   * <code>API_KEY_ROULETTE_BET = 48;</code>
   */
  API_KEY_ROULETTE_BET(48),
  /**
   * <code>API_KEY_PULL_ROULETTE_INFO = 49;</code>
   */
  API_KEY_PULL_ROULETTE_INFO(49),
  /**
   * <pre>
   * Start 问答接口
   * </pre>
   *
   * <code>API_KEY_QUESTION_CONFIG = 50;</code>
   */
  API_KEY_QUESTION_CONFIG(50),
  /**
   * <code>API_KEY_QUESTION_ASK_QUESTION = 51;</code>
   */
  API_KEY_QUESTION_ASK_QUESTION(51),
  /**
   * <code>API_KEY_QUESTION_RATING = 52;</code>
   */
  API_KEY_QUESTION_RATING(52),
  /**
   * <code>API_KEY_QUESTION_LIST = 53;</code>
   */
  API_KEY_QUESTION_LIST(53),
  /**
   * <code>API_KEY_QUESTION_SET_MIN_PRICE = 54;</code>
   */
  API_KEY_QUESTION_SET_MIN_PRICE(54),
  /**
   * <code>API_KEY_QUESTION_ANSWER_QUESTION = 55;</code>
   */
  API_KEY_QUESTION_ANSWER_QUESTION(55),
  /**
   * <code>API_KEY_ANCHOR_CHANGE_LIVE_STATUS = 56;</code>
   */
  API_KEY_ANCHOR_CHANGE_LIVE_STATUS(56),
  /**
   * <code>API_KEY_QUESTION_RECALL_QUESTION = 57;</code>
   */
  API_KEY_QUESTION_RECALL_QUESTION(57),
  /**
   * <pre>
   * 音频直播
   * </pre>
   *
   * <code>API_KEY_STREAM_VOICE_SEAT_INFO = 58;</code>
   */
  API_KEY_STREAM_VOICE_SEAT_INFO(58),
  /**
   * <code>API_KEY_ANCHOR_UPLOAD_STREAM_VOICE_SEAT_INFO = 59;</code>
   */
  API_KEY_ANCHOR_UPLOAD_STREAM_VOICE_SEAT_INFO(59),
  /**
   * UNRECOGNIZED uses -1, which no forNumber case returns, so it is reached only through valueOf
   * with a descriptor index of -1 or by direct reference. Keeping it last leaves the ordinals of
   * the real constants equal to their positions in the descriptor.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * Returns the integer given to the constructor, so API_KEY_REWARD gives 6. The UNRECOGNIZED
   * check comes first so that callers never receive its -1 as a real code.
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
  public static ApiKey valueOf(int value) {
    // Behaves exactly like forNumber, including the null result for unknown numbers.
    return forNumber(value);
  }

  /**
   * Each declared number from 0 to 59 maps to exactly one constant. Any other number, including
   * -1, falls to default and yields null rather than UNRECOGNIZED, so callers must handle null.
   * For example, forNumber(47) returns API_KEY_CONVERTER while forNumber(60) returns null. A new
   * constant needs a matching case here, or it can never be looked up by number.
   */
  public static ApiKey forNumber(int value) {
    switch (value) {
      case 0: return API_KEY_UNKNOWN;
      case 1: return API_KEY_SEND_COMMENT;
      case 2: return API_KEY_LIKE_LIVE;
      case 3: return API_KEY_FOLLOW_HOST;
      case 4: return API_KEY_SHARE_NOTIFY;
      case 5: return API_KEY_HOST_CAMERA_STATUS;
      case 6: return API_KEY_REWARD;
      case 7: return API_KEY_PULL_REWARD_RANK;
      case 8: return API_KEY_AUDIENCE_DEAL_ANCHOR;
      case 9: return API_KEY_REACT_AUDIENCE_JOIN;
      case 10: return API_KEY_KICK_OUT_AUDIENCE;
      case 11: return API_KEY_ANCHOR_LINK_SWITCH;
      case 12: return API_KEY_ANCHOR_FETCH_LINKER;
      case 13: return API_KEY_AUDIENCE_FETCH_LINKER;
      case 14: return API_KEY_ANCHOR_SILENT_GLOBAL;
      case 15: return API_KEY_ANCHOR_CONTROL_LINKER_MIC;
      case 16: return API_KEY_ANCHOR_CONTROL_SEAT;
      case 17: return API_KEY_AUDIENCE_CONTROL_MIC;
      case 18: return API_KEY_AUDIENCE_EXIT_LINK;
      case 19: return API_KEY_AUDIENCE_LINKER_CHANGE;
      case 20: return API_KEY_LEVEL_DETAIL;
      case 21: return API_KEY_WATCH_LIVE_REPORT;
      case 22: return API_KEY_ANCHOR_MUTE_AUDIENCE;
      case 23: return API_KEY_USER_DETAIL;
      case 24: return API_KEY_SEND_RED_PACKET;
      case 25: return API_KEY_OPEN_RED_PACKET;
      case 26: return API_KEY_PULL_RED_PACKET_LIST;
      case 27: return API_KEY_VERIFY_RED_PACKET;
      case 28: return API_KEY_ANCHOR_ASK_FOR_JOIN;
      case 29: return API_KEY_ANCHOR_HANDLE_JOIN;
      case 30: return API_KEY_ANCHOR_OPEN_PK;
      case 31: return API_KEY_ANCHOR_CLOSE_PK;
      case 32: return API_KEY_ANCHOR_CLOSE_JOIN;
      case 33: return API_KEY_PULL_LIVE_PK_DATA;
      case 34: return API_KEY_PULL_PK_REWARD_LIST;
      case 35: return API_KEY_SENT_PERSONAL_LETTER_RESULT;
      case 36: return API_KEY_PULL_ONLINE_AUDIENCE;
      case 37: return API_KEY_SET_ROOM_ADMIN;
      case 38: return API_KEY_ROOM_ADMIN_LIST;
      case 39: return API_KEY_SUPER_ADMIN_KICK_AUDIENCE;
      case 40: return API_KEY_ROOM_BULLETIN_CHANGE;
      case 41: return API_KEY_PULL_TOTAL_STAR;
      case 42: return API_KEY_GP_RECHARGE;
      case 43: return API_KEY_CHANGE_GAME;
      case 44: return API_KEY_PK_DEBUFF;
      case 45: return API_KEY_PK_DEBUFF_TIMEOUT;
      case 46: return API_KEY_PK_MUTE;
      case 47: return API_KEY_CONVERTER;
      case 48: return API_KEY_ROULETTE_BET;
      case 49: return API_KEY_PULL_ROULETTE_INFO;
      case 50: return API_KEY_QUESTION_CONFIG;
      case 51: return API_KEY_QUESTION_ASK_QUESTION;
      case 52: return API_KEY_QUESTION_RATING;
      case 53: return API_KEY_QUESTION_LIST;
      case 54: return API_KEY_QUESTION_SET_MIN_PRICE;
      case 55: return API_KEY_QUESTION_ANSWER_QUESTION;
      case 56: return API_KEY_ANCHOR_CHANGE_LIVE_STATUS;
      case 57: return API_KEY_QUESTION_RECALL_QUESTION;
      case 58: return API_KEY_STREAM_VOICE_SEAT_INFO;
      case 59: return API_KEY_ANCHOR_UPLOAD_STREAM_VOICE_SEAT_INFO;
      default: return null;
    }
  }

  /**
   * Returns the single shared map instance rather than building one per call.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<ApiKey>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ApiKey> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ApiKey>() {
          // Delegates to forNumber, so the runtime also gets null for numbers that have no case.
          public ApiKey findValueByNumber(int number) {
            return ApiKey.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses ordinal() as the index into the descriptor's value list, which depends on the constants
    // being declared in the same order as the descriptor values.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Takes the first enum type of the outside file descriptor, which assumes ApiKey is the first
    // enum defined in that file.
    return com.lenovo.anyshare.ApiKeyFileDescriptor.getFileDescriptor().getEnumTypes().get(0);
  }

  /**
   * Cached once because values() builds a new array on every call. valueOf(EnumValueDescriptor)
   * indexes into this array.
   */
  private static final ApiKey[] VALUES = values();

  public static ApiKey valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // This is a reference comparison, so the descriptor's type must be the very object returned by
    // getDescriptor, not merely an equal-looking one.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 is turned into UNRECOGNIZED before the array access, which would otherwise
    // throw ArrayIndexOutOfBoundsException.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Relies on matching order: index 6 gives VALUES[6], which is API_KEY_REWARD. An index past
    // the end of the array throws ArrayIndexOutOfBoundsException.
    return VALUES[desc.getIndex()];
  }

  /**
   * The code is fixed per constant by the constructor and read only by getNumber.
   */
  private final int value;

  private ApiKey(int value) {
    this.value = value;
  }
}
