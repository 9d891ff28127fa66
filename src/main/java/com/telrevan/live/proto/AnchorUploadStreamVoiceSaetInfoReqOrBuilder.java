/*
 * Read access to a request with a room id, a stream id and a repeated list of VoiceSeat entries,
 * each seat available as a message or as a message-or-builder view.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface AnchorUploadStreamVoiceSaetInfoReqOrBuilder extends MessageOrBuilder {
    String getRoomId();

    ByteString getRoomIdBytes();

    VoiceSeat getSeats(int i);

    int getSeatsCount();

    List<VoiceSeat> getSeatsList();

    VoiceSeatOrBuilder getSeatsOrBuilder(int i);

    List<? extends VoiceSeatOrBuilder> getSeatsOrBuilderList();

    String getStreamId();

    ByteString getStreamIdBytes();
}
