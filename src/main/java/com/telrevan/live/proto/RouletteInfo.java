/*
 * Holds one RouletteInfo protobuf message: a Status enum in field 1, three string-to-int maps in
 * fields 2, 5 and 6, a string in field 3, a 64-bit value in field 4 and a repeated string in field
 * 7. Bytes enter through PARSER, whose constructor loops over wire tags, fills each field and
 * keeps unrecognized tags in unknownFields. writeTo and getSerializedSize then walk the same
 * fields in number order under the same skip-default rules. New values are assembled in the nested
 * Builder, which copies maps and the history list on first write when they are shared, so
 * buildPartial can hand its containers to the result. Descriptors and accessor tables come from
 * AnchorHandleJoinOuterClass, and map entries are parsed and written through the three Defaults
 * prototypes.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Fields are assigned only by the parsing constructor or by Builder.buildPartial, and map and list
 * fields are frozen before the instance is handed out, so readers never see them change.
 */
public final class RouletteInfo extends GeneratedMessageV3 implements RouletteInfoOrBuilder {
   /**
    * Shared message with every field at its default; toBuilder gives it a fresh Builder without
    * merging, and Builder.mergeFrom returns at once when it is the source.
    */
   private static final RouletteInfo DEFAULT_INSTANCE = new RouletteInfo();
   /**
    * Parser behind every parseFrom overload; parsePartialFrom just runs the stream constructor, so
    * a failure carries the partly filled message through setUnfinishedMessage.
    */
   private static final Parser<RouletteInfo> PARSER = new AbstractParser<RouletteInfo>() {
      @Override
      public RouletteInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new RouletteInfo(input, extensionRegistry);
      }
   };
   private int bitField0_;
   private int status_;
   /**
    * Stays null until a field-2 entry is parsed or a builder supplies a map; every reader goes
    * through internalGetBetMap, which substitutes an empty MapField for null.
    */
   private MapField<String, Integer> betMap_;
   /**
    * Holds either a String or a UTF-8 ByteString; each getter converts to the form it returns and
    * stores it back, and volatile makes the swapped reference visible to other threads.
    */
   private volatile Object hitType_;
   private long spinningTsp_;
   private MapField<String, Integer> winningMap_;
   private MapField<String, Integer> selfBetMap_;
   /**
    * Never modified after construction: it is the shared EMPTY list, an unmodifiable view made in
    * the parse finally block, or the list handed over by buildPartial.
    */
   private LazyStringList historyHit_;
   /**
    * -1 means not yet checked; isInitialized stores 1 on first call.
    */
   private byte memoizedIsInitialized;

   /**
    * Used only by buildPartial, which then copies every field across; the super call takes the
    * builder's unknown fields.
    */
   private RouletteInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Defaults for DEFAULT_INSTANCE and the first step of the parsing constructor: status 0
    * (UNKNOWN), empty hitType, zero spinningTsp and the shared empty history, while all three maps
    * stay null.
    */
   private RouletteInfo() {
      this.memoizedIsInitialized = -1;
      this.status_ = 0;
      this.hitType_ = "";
      this.spinningTsp_ = 0L;
      this.historyHit_ = LazyStringArrayList.EMPTY;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private RouletteInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Local presence bits for this parse: 2 for betMap, 16 for winningMap, 32 for selfBetMap,
         // 64 for historyHit; a set bit means the field already owns a fresh container it can add
         // to.
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // A tag is (field number << 3) | wire type, and 0 means the input ended; for
               // example field 2 with length-delimited wire type 2 gives 2*8+2 = 18.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Field 1 as a varint (1*8+0 = 8); any int is kept, even one with no Status
               // constant, and getStatus later reports such a number as UNRECOGNIZED.
               case 8:
                  this.status_ = input.readEnum();
                  break;
               case 18:
                  // The first entry creates the map and later entries reuse it; a key seen twice
                  // keeps the value read last.
                  if ((mutable_bitField0_ & 2) != 2) {
                     this.betMap_ = MapField.newMapField(BetMapDefaults.defaultEntry);
                     mutable_bitField0_ |= 2;
                  }

                  MapEntry<String, Integer> betMap = input.readMessage(BetMapDefaults.defaultEntry.getParserForType(), extensionRegistry);
                  this.betMap_.getMutableMap().put(betMap.getKey(), betMap.getValue());
                  break;
               // Field 3 (3*8+2 = 26); readStringRequireUtf8 fails the parse on invalid UTF-8
               // rather than storing the bytes.
               case 26:
                  this.hitType_ = input.readStringRequireUtf8();
                  break;
               // Field 4 as a varint (4*8+0 = 32).
               case 32:
                  this.spinningTsp_ = input.readInt64();
                  break;
               // Field 5 entries (5*8+2 = 42), read into winningMap_ with the same create-once
               // rule as field 2.
               case 42:
                  if ((mutable_bitField0_ & 16) != 16) {
                     this.winningMap_ = MapField.newMapField(WinningMapDefaults.defaultEntry);
                     mutable_bitField0_ |= 16;
                  }

                  MapEntry<String, Integer> winningMap = input.readMessage(WinningMapDefaults.defaultEntry.getParserForType(), extensionRegistry);
                  this.winningMap_.getMutableMap().put(winningMap.getKey(), winningMap.getValue());
                  break;
               // Field 6 entries (6*8+2 = 50), read into selfBetMap_ the same way.
               case 50:
                  if ((mutable_bitField0_ & 32) != 32) {
                     this.selfBetMap_ = MapField.newMapField(SelfBetMapDefaults.defaultEntry);
                     mutable_bitField0_ |= 32;
                  }

                  MapEntry<String, Integer> selfBetMap = input.readMessage(SelfBetMapDefaults.defaultEntry.getParserForType(), extensionRegistry);
                  this.selfBetMap_.getMutableMap().put(selfBetMap.getKey(), selfBetMap.getValue());
                  break;
               // Field 7 (7*8+2 = 58); each occurrence appends one string, so wire order becomes
               // list order. The default EMPTY list cannot be added to, which is why a new list is
               // made on first use.
               case 58:
                  String s = input.readStringRequireUtf8();
                  if ((mutable_bitField0_ & 64) != 64) {
                     this.historyHit_ = new LazyStringArrayList();
                     mutable_bitField0_ |= 64;
                  }

                  this.historyHit_.add(s);
                  break;
               // Unrecognized tags are kept in unknownFields so writeTo emits them again;
               // parseUnknownFieldProto3 returns false on an end-group tag, which ends the loop.
               default:
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception so callers such as
            // Builder.mergeFrom can still use what was read.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Plain I/O failures are wrapped so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so even a partial message has a read-only
            // history list and built unknown fields.
            if ((mutable_bitField0_ & 64) == 64) {
               this.historyHit_ = this.historyHit_.getUnmodifiableView();
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * Descriptor of this message type, held by AnchorHandleJoinOuterClass; Status.getDescriptor
    * reads the first enum type nested in it.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.rouletteInfoDescriptor;
   }

   /**
    * Reflection hook mapping map field numbers 2, 5 and 6 to their MapField; any other number,
    * such as 7 for the history list, throws RuntimeException.
    */
   @Override
   public MapField internalGetMapField(int number) {
      switch(number) {
      case 2:
         return this.internalGetBetMap();
      case 5:
         return this.internalGetWinningMap();
      case 6:
         return this.internalGetSelfBetMap();
      default:
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   /**
    * Binds the shared accessor table to this class and Builder on the first call; later calls
    * reuse the bound table.
    */
   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorHandleJoinOuterClass.rouletteInfoFieldAccessorTable.ensureFieldAccessorsInitialized(RouletteInfo.class, RouletteInfo.Builder.class);
   }

   @Override
   public int getStatusValue() {
      // Raw wire number, including values that have no Status constant.
      return this.status_;
   }

   @Override
   public Status getStatus() {
      // forNumber returns null for numbers outside 0 to 2; for example a stored 5 yields null here
      // and UNRECOGNIZED is returned instead.
      Status result = Status.valueOf(this.status_);
      return result == null ? Status.UNRECOGNIZED : result;
   }

   private MapField<String, Integer> internalGetBetMap() {
      // A message without bet entries shares the empty MapField rather than allocating one, so
      // readers never see null.
      return this.betMap_ == null ? MapField.emptyMapField(BetMapDefaults.defaultEntry) : this.betMap_;
   }

   @Override
   public int getBetMapCount() {
      return this.internalGetBetMap().getMap().size();
   }

   @Override
   public boolean containsBetMap(String key) {
      // A null key throws NullPointerException rather than returning false; the same guard fronts
      // every key-taking map accessor in this file.
      if (key == null) {
         throw new NullPointerException();
      } else {
         return this.internalGetBetMap().getMap().containsKey(key);
      }
   }

   @Override
   @Deprecated
   public Map<String, Integer> getBetMap() {
      // Returns exactly what getBetMapMap returns.
      return this.getBetMapMap();
   }

   @Override
   public Map<String, Integer> getBetMapMap() {
      // The map comes from a MapField frozen at parse or build time, so callers cannot change the
      // message through it.
      return this.internalGetBetMap().getMap();
   }

   @Override
   public int getBetMapOrDefault(String key, int defaultValue) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         Map<String, Integer> map = this.internalGetBetMap().getMap();
         // containsKey is checked first so a stored 0 is returned as is; for example with entries
         // {"a":0} and default 7, key "a" gives 0 and key "b" gives 7.
         return map.containsKey(key) ? (Integer)map.get(key) : defaultValue;
      }
   }

   @Override
   public int getBetMapOrThrow(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         Map<String, Integer> map = this.internalGetBetMap().getMap();
         if (!map.containsKey(key)) {
            // A missing key throws IllegalArgumentException with no message.
            throw new IllegalArgumentException();
         } else {
            return (Integer)map.get(key);
         }
      }
   }

   @Override
   public String getHitType() {
      Object ref = this.hitType_;
      // When the field still holds parsed bytes, they are decoded once and the String cached so
      // later calls skip decoding.
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.hitType_ = s;
         return s;
      }
   }

   @Override
   public ByteString getHitTypeBytes() {
      Object ref = this.hitType_;
      // The reverse of getHitType: a String is encoded to UTF-8 once and the bytes cached, which
      // writeTo and getSerializedSize use for their emptiness check.
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.hitType_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public long getSpinningTsp() {
      return this.spinningTsp_;
   }

   private MapField<String, Integer> internalGetWinningMap() {
      // Same null-to-empty rule as internalGetBetMap, applied to field 5.
      return this.winningMap_ == null ? MapField.emptyMapField(WinningMapDefaults.defaultEntry) : this.winningMap_;
   }

   @Override
   public int getWinningMapCount() {
      // Count of entries in field 5; 0 when none were parsed or set.
      return this.internalGetWinningMap().getMap().size();
   }

   @Override
   public boolean containsWinningMap(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         return this.internalGetWinningMap().getMap().containsKey(key);
      }
   }

   @Override
   @Deprecated
   public Map<String, Integer> getWinningMap() {
      return this.getWinningMapMap();
   }

   @Override
   public Map<String, Integer> getWinningMapMap() {
      return this.internalGetWinningMap().getMap();
   }

   @Override
   public int getWinningMapOrDefault(String key, int defaultValue) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         Map<String, Integer> map = this.internalGetWinningMap().getMap();
         // Same lookup rule as getBetMapOrDefault: a stored 0 is returned, only a missing key
         // yields defaultValue.
         return map.containsKey(key) ? (Integer)map.get(key) : defaultValue;
      }
   }

   @Override
   public int getWinningMapOrThrow(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         Map<String, Integer> map = this.internalGetWinningMap().getMap();
         if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
         } else {
            return (Integer)map.get(key);
         }
      }
   }

   private MapField<String, Integer> internalGetSelfBetMap() {
      // Same null-to-empty rule, applied to field 6.
      return this.selfBetMap_ == null ? MapField.emptyMapField(SelfBetMapDefaults.defaultEntry) : this.selfBetMap_;
   }

   @Override
   public int getSelfBetMapCount() {
      return this.internalGetSelfBetMap().getMap().size();
   }

   @Override
   public boolean containsSelfBetMap(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         return this.internalGetSelfBetMap().getMap().containsKey(key);
      }
   }

   @Override
   @Deprecated
   public Map<String, Integer> getSelfBetMap() {
      return this.getSelfBetMapMap();
   }

   @Override
   public Map<String, Integer> getSelfBetMapMap() {
      return this.internalGetSelfBetMap().getMap();
   }

   @Override
   public int getSelfBetMapOrDefault(String key, int defaultValue) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         Map<String, Integer> map = this.internalGetSelfBetMap().getMap();
         // Same lookup rule as the other OrDefault accessors, applied to field 6.
         return map.containsKey(key) ? (Integer)map.get(key) : defaultValue;
      }
   }

   @Override
   public int getSelfBetMapOrThrow(String key) {
      if (key == null) {
         throw new NullPointerException();
      } else {
         Map<String, Integer> map = this.internalGetSelfBetMap().getMap();
         if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
         } else {
            return (Integer)map.get(key);
         }
      }
   }

   @Override
   public ProtocolStringList getHistoryHitList() {
      // Returns the stored list itself; it is either EMPTY or a read-only view, so callers cannot
      // change the message through it.
      return this.historyHit_;
   }

   @Override
   public int getHistoryHitCount() {
      return this.historyHit_.size();
   }

   @Override
   public String getHistoryHit(int index) {
      // An index outside 0 to size-1 throws from the list's get.
      return (String)this.historyHit_.get(index);
   }

   @Override
   public ByteString getHistoryHitBytes(int index) {
      // Returns the element as UTF-8 bytes, converting a stored String when needed.
      return this.historyHit_.getByteString(index);
   }

   @Override
   public final boolean isInitialized() {
      // Only -1 and 1 are ever stored in this field, and no field is required, so every call
      // returns true.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in number order 1 to 7 with proto3 defaults omitted: status 0, empty
      // hitType and spinningTsp 0 are skipped, and empty maps or lists write nothing.
      if (this.status_ != Status.UNKNOWN.getNumber()) {
         output.writeEnum(1, this.status_);
      }

      // Each map entry goes out as its own field-2 submessage holding the key and value.
      GeneratedMessageV3.serializeStringMapTo(output, this.internalGetBetMap(), BetMapDefaults.defaultEntry, 2);
      // The emptiness check goes through the bytes form, which also caches the encoding that
      // writeString then reuses.
      if (!this.getHitTypeBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.hitType_);
      }

      if (this.spinningTsp_ != 0L) {
         output.writeInt64(4, this.spinningTsp_);
      }

      GeneratedMessageV3.serializeStringMapTo(output, this.internalGetWinningMap(), WinningMapDefaults.defaultEntry, 5);
      GeneratedMessageV3.serializeStringMapTo(output, this.internalGetSelfBetMap(), SelfBetMapDefaults.defaultEntry, 6);

      for(int i = 0; i < this.historyHit_.size(); ++i) {
         // getRaw passes each element as stored, String or ByteString, so no conversion is forced
         // here.
         GeneratedMessageV3.writeString(output, 7, this.historyHit_.getRaw(i));
      }

      // Unknown fields go last, after all known fields.
      this.unknownFields.writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // Cached in memoizedSize, -1 until first computed; the total must match exactly what writeTo
      // emits, so the skip rules mirror it field by field.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.status_ != Status.UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.status_);
         }

         for (Map.Entry<String, Integer> entry : this.internalGetBetMap().getMap().entrySet()) {
            // Each entry is sized as a built key/value submessage, which includes its field-2 tag
            // and length prefix.
            size += CodedOutputStream.computeMessageSize(2, BetMapDefaults.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
         }

         if (!this.getHitTypeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.hitType_);
         }

         if (this.spinningTsp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(4, this.spinningTsp_);
         }

         for (Map.Entry<String, Integer> entry : this.internalGetWinningMap().getMap().entrySet()) {
            size += CodedOutputStream.computeMessageSize(5, WinningMapDefaults.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
         }

         for (Map.Entry<String, Integer> entry : this.internalGetSelfBetMap().getMap().entrySet()) {
            size += CodedOutputStream.computeMessageSize(6, SelfBetMapDefaults.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
         }

         int dataSize = 0;

         for(int i = 0; i < this.historyHit_.size(); ++i) {
            // Each element counts its length prefix plus payload but not its tag; tags are added
            // below.
            dataSize += computeStringSizeNoTag(this.historyHit_.getRaw(i));
         }

         size += dataSize;
         // Field 7's tag is 58, which fits in one varint byte, so each element adds one tag byte;
         // for example "a" and "bc" give payloads (1+1) and (1+2), so 5 plus 2 tag bytes makes 7.
         size += 1 * this.getHistoryHitList().size();
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(final Object obj) {
      // Compares every field and the unknown fields; maps compare by contents, and hitType by
      // decoded text so a String and an equal ByteString match. Objects of another type fall back
      // to super.equals.
      if (obj == this) {
         return true;
      } else if (!(obj instanceof RouletteInfo)) {
         return super.equals(obj);
      } else {
         RouletteInfo other = (RouletteInfo)obj;
         if (this.status_ != other.status_) {
            return false;
         } else if (!this.internalGetBetMap().equals(other.internalGetBetMap())) {
            return false;
         } else if (!this.getHitType().equals(other.getHitType())) {
            return false;
         } else if (this.getSpinningTsp() != other.getSpinningTsp()) {
            return false;
         } else if (!this.internalGetWinningMap().equals(other.internalGetWinningMap())) {
            return false;
         } else if (!this.internalGetSelfBetMap().equals(other.internalGetSelfBetMap())) {
            return false;
         } else if (!this.getHistoryHitList().equals(other.getHistoryHitList())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   @Override
   public int hashCode() {
      // Cached in memoizedHashCode, where 0 means not yet computed.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Starts from 779 plus the descriptor hash; each included field mixes in its number times
         // 37, then its value times 53.
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         // status, hitType and spinningTsp are always mixed in, while empty maps and an empty
         // history are skipped; both choices stay consistent with equals, since equal messages
         // agree on emptiness.
         hash = hash * 53 + this.status_;
         if (!this.internalGetBetMap().getMap().isEmpty()) {
            hash = hash * 37 + 2;
            hash = hash * 53 + this.internalGetBetMap().hashCode();
         }

         hash = hash * 37 + 3;
         hash = hash * 53 + this.getHitType().hashCode();
         hash = hash * 37 + 4;
         hash = hash * 53 + Internal.hashLong(this.getSpinningTsp());
         if (!this.internalGetWinningMap().getMap().isEmpty()) {
            hash = hash * 37 + 5;
            hash = hash * 53 + this.internalGetWinningMap().hashCode();
         }

         if (!this.internalGetSelfBetMap().getMap().isEmpty()) {
            hash = hash * 37 + 6;
            hash = hash * 53 + this.internalGetSelfBetMap().hashCode();
         }

         if (this.getHistoryHitCount() > 0) {
            hash = hash * 37 + 7;
            hash = hash * 53 + this.getHistoryHitList().hashCode();
         }

         // Unknown fields are mixed last with multiplier 29.
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The buffer, ByteString and byte-array overloads report malformed input as
    * InvalidProtocolBufferException; the registry versions pass the registry on to the parsing
    * constructor, which rejects null.
    */
   public static RouletteInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (RouletteInfo)PARSER.parseFrom(data);
   }

   public static RouletteInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RouletteInfo)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RouletteInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RouletteInfo)PARSER.parseFrom(data);
   }

   public static RouletteInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RouletteInfo)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RouletteInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (RouletteInfo)PARSER.parseFrom(data);
   }

   public static RouletteInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RouletteInfo)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream overloads report underlying read failures as IOException through parseWithIOException.
    */
   public static RouletteInfo parseFrom(InputStream input) throws IOException {
      return (RouletteInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RouletteInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RouletteInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then that many bytes, so several messages can follow one
    * another on one stream.
    */
   public static RouletteInfo parseDelimitedFrom(InputStream input) throws IOException {
      return (RouletteInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static RouletteInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RouletteInfo)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static RouletteInfo parseFrom(CodedInputStream input) throws IOException {
      return (RouletteInfo)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RouletteInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RouletteInfo)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public RouletteInfo.Builder newBuilderForType() {
      return newBuilder();
   }

   public static RouletteInfo.Builder newBuilder() {
      // Starting from the default instance means toBuilder returns a plain empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static RouletteInfo.Builder newBuilder(RouletteInfo prototype) {
      // Copies the prototype's non-default fields and collections into a fresh builder through
      // mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public RouletteInfo.Builder toBuilder() {
      // The default instance has nothing to copy, so it skips mergeFrom; any other instance is
      // merged into a new Builder.
      return this == DEFAULT_INSTANCE ? new RouletteInfo.Builder() : (new RouletteInfo.Builder()).mergeFrom(this);
   }

   @Override
   protected RouletteInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // Builder tied to a parent, which its onChanged calls notify.
      RouletteInfo.Builder builder = new RouletteInfo.Builder(parent);
      return builder;
   }

   public static RouletteInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<RouletteInfo> parser() {
      return PARSER;
   }

   @Override
   public Parser<RouletteInfo> getParserForType() {
      return PARSER;
   }

   @Override
   public RouletteInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   static final class BetMapDefaults {
      /**
       * Prototype entry for field 2 with a string key defaulting to "" and an int32 value
       * defaulting to 0; it both parses incoming entries and shapes outgoing ones, and is built
       * when this holder class is first used.
       */
      static final MapEntry<String, Integer> defaultEntry = MapEntry.newDefaultInstance(AnchorHandleJoinOuterClass.betMapEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
   }

   static final class SelfBetMapDefaults {
      /**
       * Prototype entry for field 6, with the same key and value types as the field-2 entry.
       */
      static final MapEntry<String, Integer> defaultEntry = MapEntry.newDefaultInstance(AnchorHandleJoinOuterClass.selfBetMapEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
   }

   static final class WinningMapDefaults {
      /**
       * Prototype entry for field 5, with the same key and value types as the field-2 entry.
       */
      static final MapEntry<String, Integer> defaultEntry = MapEntry.newDefaultInstance(AnchorHandleJoinOuterClass.winningMapEntryDescriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
   }

   /**
    * Mutable counterpart of the message; maps and the history list are copied on first write when
    * shared, so buildPartial can pass its containers to the result without copying them.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<RouletteInfo.Builder> implements RouletteInfoOrBuilder {
      /**
       * Only bit 64 is used: it is set while historyHit_ is a list this builder owns and may
       * change in place.
       */
      private int bitField0_;
      private int status_;
      private MapField<String, Integer> betMap_;
      private Object hitType_;
      private long spinningTsp_;
      private MapField<String, Integer> winningMap_;
      private MapField<String, Integer> selfBetMap_;
      private LazyStringList historyHit_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.rouletteInfoDescriptor;
      }

      @Override
      public MapField internalGetMapField(int number) {
         switch(number) {
         case 2:
            return this.internalGetBetMap();
         case 5:
            return this.internalGetWinningMap();
         case 6:
            return this.internalGetSelfBetMap();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      @Override
      public MapField internalGetMutableMapField(int number) {
         // Like internalGetMapField but returns the writable MapField, copying a frozen one first.
         switch(number) {
         case 2:
            return this.internalGetMutableBetMap();
         case 5:
            return this.internalGetMutableWinningMap();
         case 6:
            return this.internalGetMutableSelfBetMap();
         default:
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.rouletteInfoFieldAccessorTable.ensureFieldAccessorsInitialized(RouletteInfo.class, RouletteInfo.Builder.class);
      }

      private Builder() {
         this.status_ = 0;
         this.hitType_ = "";
         this.historyHit_ = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.status_ = 0;
         this.hitType_ = "";
         this.historyHit_ = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (RouletteInfo.alwaysUseFieldBuilders) {
            ;
         }

      }

      @Override
      public RouletteInfo.Builder clear() {
         // Resets every field to its default; maps are cleared through the mutable accessors,
         // which copy a frozen map first so built messages stay untouched.
         super.clear();
         this.status_ = 0;
         this.internalGetMutableBetMap().clear();
         this.hitType_ = "";
         this.spinningTsp_ = 0L;
         this.internalGetMutableWinningMap().clear();
         this.internalGetMutableSelfBetMap().clear();
         // History goes back to the shared EMPTY list and bit 64 is cleared, since -65 is every
         // bit except 64.
         this.historyHit_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -65;
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.rouletteInfoDescriptor;
      }

      @Override
      public RouletteInfo getDefaultInstanceForType() {
         return RouletteInfo.getDefaultInstance();
      }

      @Override
      public RouletteInfo build() {
         // isInitialized is always true for this message, so build never throws and returns the
         // same result as buildPartial.
         RouletteInfo result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public RouletteInfo buildPartial() {
         RouletteInfo result = new RouletteInfo(this);
         int from_bitField0_ = this.bitField0_;
         result.status_ = this.status_;
         // The result shares this builder's map; makeImmutable freezes it, and a later put on the
         // builder copies first because the mutable accessors check isMutable.
         result.betMap_ = this.internalGetBetMap();
         result.betMap_.makeImmutable();
         result.hitType_ = this.hitType_;
         result.spinningTsp_ = this.spinningTsp_;
         result.winningMap_ = this.internalGetWinningMap();
         result.winningMap_.makeImmutable();
         result.selfBetMap_ = this.internalGetSelfBetMap();
         result.selfBetMap_.makeImmutable();
         // When the builder owns a mutable history list, it is wrapped read-only and the bit
         // cleared, so the next builder edit copies it instead of changing the built message.
         if ((this.bitField0_ & 64) == 64) {
            this.historyHit_ = this.historyHit_.getUnmodifiableView();
            this.bitField0_ &= -65;
         }

         result.historyHit_ = this.historyHit_;
         result.bitField0_ = 0;
         // Tells the parent builder, if any, that a build happened.
         this.onBuilt();
         return result;
      }

      @Override
      public RouletteInfo.Builder clone() {
         return (RouletteInfo.Builder)super.clone();
      }

      @Override
      public RouletteInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (RouletteInfo.Builder)super.setField(field, value);
      }

      @Override
      public RouletteInfo.Builder clearField(Descriptors.FieldDescriptor field) {
         return (RouletteInfo.Builder)super.clearField(field);
      }

      @Override
      public RouletteInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (RouletteInfo.Builder)super.clearOneof(oneof);
      }

      @Override
      public RouletteInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (RouletteInfo.Builder)super.setRepeatedField(field, index, value);
      }

      @Override
      public RouletteInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (RouletteInfo.Builder)super.addRepeatedField(field, value);
      }

      @Override
      public RouletteInfo.Builder mergeFrom(Message other) {
         // Same-type messages take the typed merge below; other message types merge field by field
         // through reflection in the superclass.
         if (other instanceof RouletteInfo) {
            return this.mergeFrom((RouletteInfo)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public RouletteInfo.Builder mergeFrom(RouletteInfo other) {
         // Merging the default instance changes nothing, so it returns at once.
         if (other == RouletteInfo.getDefaultInstance()) {
            return this;
         } else {
            // Scalars are copied only when other holds a non-default value, so a merge never
            // resets a field to 0 or "".
            if (other.status_ != 0) {
               this.setStatusValue(other.getStatusValue());
            }

            // Map entries from other are added, and for a key present in both the value from other
            // replaces this builder's value.
            this.internalGetMutableBetMap().mergeFrom(other.internalGetBetMap());
            if (!other.getHitType().isEmpty()) {
               // Copies the raw reference, String or ByteString, so no re-encoding happens.
               this.hitType_ = other.hitType_;
               this.onChanged();
            }

            if (other.getSpinningTsp() != 0L) {
               this.setSpinningTsp(other.getSpinningTsp());
            }

            this.internalGetMutableWinningMap().mergeFrom(other.internalGetWinningMap());
            this.internalGetMutableSelfBetMap().mergeFrom(other.internalGetSelfBetMap());
            // History lists are joined in order; for example this ["a"] merged with other
            // ["b","c"] gives ["a","b","c"].
            if (!other.historyHit_.isEmpty()) {
               if (this.historyHit_.isEmpty()) {
                  // An empty builder list adopts other's read-only list directly and clears bit
                  // 64, so the next edit copies it.
                  this.historyHit_ = other.historyHit_;
                  this.bitField0_ &= -65;
               } else {
                  this.ensureHistoryHitIsMutable();
                  this.historyHit_.addAll(other.historyHit_);
               }

               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public RouletteInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         // Parses a whole message and merges it; on a parse failure the finally block still merges
         // whatever was read before the exception leaves, so this builder may be partly updated.
         RouletteInfo parsedMessage = null;

         try {
            parsedMessage = (RouletteInfo)RouletteInfo.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RouletteInfo)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when the failure came from
            // reading the stream.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      @Override
      public int getStatusValue() {
         return this.status_;
      }

      /**
       * Accepts any int, including numbers with no Status constant, which getStatus then reports
       * as UNRECOGNIZED.
       */
      public RouletteInfo.Builder setStatusValue(int value) {
         this.status_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public Status getStatus() {
         Status result = Status.valueOf(this.status_);
         return result == null ? Status.UNRECOGNIZED : result;
      }

      /**
       * Rejects null; passing UNRECOGNIZED throws IllegalArgumentException from getNumber.
       */
      public RouletteInfo.Builder setStatus(Status value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.status_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public RouletteInfo.Builder clearStatus() {
         this.status_ = 0;
         this.onChanged();
         return this;
      }

      private MapField<String, Integer> internalGetBetMap() {
         // Reads never allocate: a builder without a bet map sees the shared empty MapField.
         return this.betMap_ == null ? MapField.emptyMapField(RouletteInfo.BetMapDefaults.defaultEntry) : this.betMap_;
      }

      private MapField<String, Integer> internalGetMutableBetMap() {
         // Every call counts as a change, even from getMutableBetMap; the map is created on first
         // use and copied when it was frozen by buildPartial.
         this.onChanged();
         if (this.betMap_ == null) {
            this.betMap_ = MapField.newMapField(RouletteInfo.BetMapDefaults.defaultEntry);
         }

         if (!this.betMap_.isMutable()) {
            this.betMap_ = this.betMap_.copy();
         }

         return this.betMap_;
      }

      @Override
      public int getBetMapCount() {
         return this.internalGetBetMap().getMap().size();
      }

      @Override
      public boolean containsBetMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetBetMap().getMap().containsKey(key);
         }
      }

      @Override
      @Deprecated
      public Map<String, Integer> getBetMap() {
         return this.getBetMapMap();
      }

      @Override
      public Map<String, Integer> getBetMapMap() {
         return this.internalGetBetMap().getMap();
      }

      @Override
      public int getBetMapOrDefault(String key, int defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Integer> map = this.internalGetBetMap().getMap();
            return map.containsKey(key) ? (Integer)map.get(key) : defaultValue;
         }
      }

      @Override
      public int getBetMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Integer> map = this.internalGetBetMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (Integer)map.get(key);
            }
         }
      }

      public RouletteInfo.Builder clearBetMap() {
         // Clearing goes through the mutable accessor, so a map shared with a built message is
         // copied before it is emptied.
         this.internalGetMutableBetMap().getMutableMap().clear();
         return this;
      }

      public RouletteInfo.Builder removeBetMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            // A key that is absent leaves the map unchanged.
            this.internalGetMutableBetMap().getMutableMap().remove(key);
            return this;
         }
      }

      @Deprecated
      public Map<String, Integer> getMutableBetMap() {
         // Returns the live map, so later changes through it alter this builder's state.
         return this.internalGetMutableBetMap().getMutableMap();
      }

      public RouletteInfo.Builder putBetMap(String key, int value) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            // A null key is rejected; a value of 0 is stored like any other value.
            this.internalGetMutableBetMap().getMutableMap().put(key, value);
            return this;
         }
      }

      public RouletteInfo.Builder putAllBetMap(Map<String, Integer> values) {
         // Adds every entry of values, replacing keys already present.
         this.internalGetMutableBetMap().getMutableMap().putAll(values);
         return this;
      }

      @Override
      public String getHitType() {
         Object ref = this.hitType_;
         // Decodes parsed or set bytes once and caches the String, mirroring the message's getter.
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.hitType_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getHitTypeBytes() {
         Object ref = this.hitType_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.hitType_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RouletteInfo.Builder setHitType(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.hitType_ = value;
            this.onChanged();
            return this;
         }
      }

      public RouletteInfo.Builder clearHitType() {
         // Restores the default instance's value, the empty string.
         this.hitType_ = RouletteInfo.getDefaultInstance().getHitType();
         this.onChanged();
         return this;
      }

      public RouletteInfo.Builder setHitTypeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Bytes that are not valid UTF-8 are rejected by checkByteStringIsUtf8 before being
            // stored.
            RouletteInfo.checkByteStringIsUtf8(value);
            this.hitType_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public long getSpinningTsp() {
         return this.spinningTsp_;
      }

      public RouletteInfo.Builder setSpinningTsp(long value) {
         // Any long is accepted; 0 is the default that writeTo omits.
         this.spinningTsp_ = value;
         this.onChanged();
         return this;
      }

      public RouletteInfo.Builder clearSpinningTsp() {
         this.spinningTsp_ = 0L;
         this.onChanged();
         return this;
      }

      private MapField<String, Integer> internalGetWinningMap() {
         // Same null-to-empty rule as the builder's internalGetBetMap, applied to field 5.
         return this.winningMap_ == null ? MapField.emptyMapField(RouletteInfo.WinningMapDefaults.defaultEntry) : this.winningMap_;
      }

      private MapField<String, Integer> internalGetMutableWinningMap() {
         // Same create-on-first-use and copy-if-frozen steps as the bet map accessor, applied to
         // field 5.
         this.onChanged();
         if (this.winningMap_ == null) {
            this.winningMap_ = MapField.newMapField(RouletteInfo.WinningMapDefaults.defaultEntry);
         }

         if (!this.winningMap_.isMutable()) {
            this.winningMap_ = this.winningMap_.copy();
         }

         return this.winningMap_;
      }

      @Override
      public int getWinningMapCount() {
         return this.internalGetWinningMap().getMap().size();
      }

      @Override
      public boolean containsWinningMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetWinningMap().getMap().containsKey(key);
         }
      }

      @Override
      @Deprecated
      public Map<String, Integer> getWinningMap() {
         return this.getWinningMapMap();
      }

      @Override
      public Map<String, Integer> getWinningMapMap() {
         return this.internalGetWinningMap().getMap();
      }

      @Override
      public int getWinningMapOrDefault(String key, int defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Integer> map = this.internalGetWinningMap().getMap();
            return map.containsKey(key) ? (Integer)map.get(key) : defaultValue;
         }
      }

      @Override
      public int getWinningMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Integer> map = this.internalGetWinningMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (Integer)map.get(key);
            }
         }
      }

      public RouletteInfo.Builder clearWinningMap() {
         // Clearing copies a frozen map first, as for the bet map.
         this.internalGetMutableWinningMap().getMutableMap().clear();
         return this;
      }

      public RouletteInfo.Builder removeWinningMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            this.internalGetMutableWinningMap().getMutableMap().remove(key);
            return this;
         }
      }

      @Deprecated
      public Map<String, Integer> getMutableWinningMap() {
         return this.internalGetMutableWinningMap().getMutableMap();
      }

      /**
       * A null key is rejected; an existing key has its value replaced.
       */
      public RouletteInfo.Builder putWinningMap(String key, int value) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            this.internalGetMutableWinningMap().getMutableMap().put(key, value);
            return this;
         }
      }

      public RouletteInfo.Builder putAllWinningMap(Map<String, Integer> values) {
         this.internalGetMutableWinningMap().getMutableMap().putAll(values);
         return this;
      }

      private MapField<String, Integer> internalGetSelfBetMap() {
         // Same null-to-empty rule, applied to field 6.
         return this.selfBetMap_ == null ? MapField.emptyMapField(RouletteInfo.SelfBetMapDefaults.defaultEntry) : this.selfBetMap_;
      }

      private MapField<String, Integer> internalGetMutableSelfBetMap() {
         // Same create-on-first-use and copy-if-frozen steps, applied to field 6.
         this.onChanged();
         if (this.selfBetMap_ == null) {
            this.selfBetMap_ = MapField.newMapField(RouletteInfo.SelfBetMapDefaults.defaultEntry);
         }

         if (!this.selfBetMap_.isMutable()) {
            this.selfBetMap_ = this.selfBetMap_.copy();
         }

         return this.selfBetMap_;
      }

      @Override
      public int getSelfBetMapCount() {
         return this.internalGetSelfBetMap().getMap().size();
      }

      @Override
      public boolean containsSelfBetMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            return this.internalGetSelfBetMap().getMap().containsKey(key);
         }
      }

      @Override
      @Deprecated
      public Map<String, Integer> getSelfBetMap() {
         return this.getSelfBetMapMap();
      }

      @Override
      public Map<String, Integer> getSelfBetMapMap() {
         return this.internalGetSelfBetMap().getMap();
      }

      @Override
      public int getSelfBetMapOrDefault(String key, int defaultValue) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Integer> map = this.internalGetSelfBetMap().getMap();
            return map.containsKey(key) ? (Integer)map.get(key) : defaultValue;
         }
      }

      @Override
      public int getSelfBetMapOrThrow(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            Map<String, Integer> map = this.internalGetSelfBetMap().getMap();
            if (!map.containsKey(key)) {
               throw new IllegalArgumentException();
            } else {
               return (Integer)map.get(key);
            }
         }
      }

      public RouletteInfo.Builder clearSelfBetMap() {
         // Clearing copies a frozen map first, as for the other maps.
         this.internalGetMutableSelfBetMap().getMutableMap().clear();
         return this;
      }

      public RouletteInfo.Builder removeSelfBetMap(String key) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            this.internalGetMutableSelfBetMap().getMutableMap().remove(key);
            return this;
         }
      }

      @Deprecated
      public Map<String, Integer> getMutableSelfBetMap() {
         return this.internalGetMutableSelfBetMap().getMutableMap();
      }

      /**
       * A null key is rejected; an existing key has its value replaced.
       */
      public RouletteInfo.Builder putSelfBetMap(String key, int value) {
         if (key == null) {
            throw new NullPointerException();
         } else {
            this.internalGetMutableSelfBetMap().getMutableMap().put(key, value);
            return this;
         }
      }

      public RouletteInfo.Builder putAllSelfBetMap(Map<String, Integer> values) {
         this.internalGetMutableSelfBetMap().getMutableMap().putAll(values);
         return this;
      }

      /**
       * When bit 64 is clear the list is shared (EMPTY, a built message's view, or another
       * message's list), so it is copied into a new owned list before the first change.
       */
      private void ensureHistoryHitIsMutable() {
         if ((this.bitField0_ & 64) != 64) {
            this.historyHit_ = new LazyStringArrayList(this.historyHit_);
            this.bitField0_ |= 64;
         }

      }

      @Override
      public ProtocolStringList getHistoryHitList() {
         // A read-only view, so callers cannot change the list behind the copy-on-write check.
         return this.historyHit_.getUnmodifiableView();
      }

      @Override
      public int getHistoryHitCount() {
         return this.historyHit_.size();
      }

      @Override
      public String getHistoryHit(int index) {
         return (String)this.historyHit_.get(index);
      }

      @Override
      public ByteString getHistoryHitBytes(int index) {
         return this.historyHit_.getByteString(index);
      }

      /**
       * The index must lie within the current size; set replaces an element and does not grow the
       * list.
       */
      public RouletteInfo.Builder setHistoryHit(int index, String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureHistoryHitIsMutable();
            this.historyHit_.set(index, value);
            this.onChanged();
            return this;
         }
      }

      public RouletteInfo.Builder addHistoryHit(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureHistoryHitIsMutable();
            this.historyHit_.add(value);
            this.onChanged();
            return this;
         }
      }

      public RouletteInfo.Builder addAllHistoryHit(Iterable<String> values) {
         this.ensureHistoryHitIsMutable();
         // Appends every element of values in iteration order after making the list owned.
         AbstractMessageLite.Builder.addAll(values, this.historyHit_);
         this.onChanged();
         return this;
      }

      public RouletteInfo.Builder clearHistoryHit() {
         // Goes back to the shared EMPTY list instead of clearing in place, which would fail on a
         // read-only list or change a built message.
         this.historyHit_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -65;
         this.onChanged();
         return this;
      }

      public RouletteInfo.Builder addHistoryHitBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // The bytes are stored unconverted after the UTF-8 check; getHistoryHit decodes them
            // when asked.
            RouletteInfo.checkByteStringIsUtf8(value);
            this.ensureHistoryHitIsMutable();
            this.historyHit_.add(value);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final RouletteInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Uses the superclass's proto3 variant of setting unknown fields.
         return (RouletteInfo.Builder)super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final RouletteInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (RouletteInfo.Builder)super.mergeUnknownFields(unknownFields);
      }
   }

   /**
    * Values for field 1; UNKNOWN (0) is the default and is never written, and UNRECOGNIZED stands
    * for any other stored number, having no number of its own.
    */
   public static enum Status implements ProtocolMessageEnum {
      UNKNOWN(0),
      BETTING(1),
      SPINNING(2),
      UNRECOGNIZED(-1);

      /**
       * Lets the runtime look up constants by number; like forNumber it returns null for numbers
       * without a constant.
       */
      private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
         @Override
         public Status findValueByNumber(int number) {
            return Status.forNumber(number);
         }
      };
      /**
       * Copy of values() kept so valueOf(descriptor) does not clone the array on each call.
       */
      private static final Status[] VALUES = values();
      private final int value;

      @Override
      public final int getNumber() {
         // Throws for UNRECOGNIZED because the actual number lives only in the message's int
         // field.
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      @Deprecated
      public static Status valueOf(int value) {
         // Same result as forNumber, including null for unmatched numbers.
         return forNumber(value);
      }

      public static Status forNumber(int value) {
         // Returns null, not UNRECOGNIZED, for unmatched numbers; getStatus in the message and
         // Builder turns null into UNRECOGNIZED itself.
         switch(value) {
         case 0:
            return UNKNOWN;
         case 1:
            return BETTING;
         case 2:
            return SPINNING;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<Status> internalGetValueMap() {
         return internalValueMap;
      }

      @Override
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
         // Uses the constant's declaration position as the index into the descriptor's value list.
         return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
      }

      @Override
      public final Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
         // The first enum type nested in the RouletteInfo descriptor.
         return (Descriptors.EnumDescriptor)RouletteInfo.getDescriptor().getEnumTypes().get(0);
      }

      public static Status valueOf(Descriptors.EnumValueDescriptor desc) {
         // Descriptors of other enum types are rejected; an index of -1 maps to UNRECOGNIZED, and
         // any other index selects from VALUES.
         if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         } else {
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
         }
      }

      private Status(int value) {
         this.value = value;
      }
   }
}
