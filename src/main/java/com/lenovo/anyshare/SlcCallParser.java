/*
 * Decodes a server response frame into an SlcMessage. parserCalled splits the frame into a
 * length-prefixed DataInfo header and a body. parseFrame then uses the header's compress type to
 * restore the body and the message's cmd to choose between reading BizData or a Result. The
 * matching fields are written onto the message passed in, or onto a new one, and that message is
 * returned.
 */
package com.lenovo.anyshare;

import com.talnero.slc.proto.SLCProto;

import java.util.Arrays;

public class SlcCallParser {

    private final int protocolVersion = 2;

    /**
     * 回调解析
     * @param slcMessage 为null时新建消息
     * @param response 服务端响应返回
     */
    public SlcMessage parse(SlcMessage slcMessage, byte[] response) throws Exception {
        // With no message given, the new one keeps the default cmd of 4, so its body is read as
        // BizData.
        if (slcMessage == null) {
            slcMessage = SlcMessage.newMessage();
        }
        // A null or empty response returns the message unchanged instead of failing.
        if (response != null && response.length > 0) {
            parserCalled(slcMessage, response);
        }
        return slcMessage;
    }


    private void parserCalled(SlcMessage slcMessage, byte[] recPayload) throws Exception {

        int recPayloadLen = recPayload.length;
        Logger.debug("SlcCallParser", "parserCalled>>>ready byte[] dataLen=" + recPayloadLen);
        // The first two bytes hold an unsigned big-endian header length, so a payload shorter than
        // two bytes throws; for example, bytes 0x01 and 0x02 give a length of 258.
        if (recPayloadLen < 2) {
            throw new IllegalArgumentException("payload too short, dataLen=" + recPayloadLen);
        }
        //dataInfoLen|dataInfo|data
        //获取datainfo长
        int dataInfoLen = 0xFFFF & (((recPayload[0] & 0xFF) << 8) | (recPayload[1] & 0xFF));
        Logger.debug("SlcCallParser", "parserCalled>>>, dataInfoLen=" + dataInfoLen);
        // The header must fit in the bytes that follow the length. For a 10-byte payload starting
        // 0x00, 0x03, the header is bytes 2 to 4 and the body is bytes 5 to 9, while a length of 9
        // would throw.
        if (dataInfoLen > recPayloadLen - 2) {
            throw new IllegalArgumentException("invalid dataInfoLen=" + dataInfoLen + ", dataLen=" + recPayloadLen);
        }
        //获取dataInfo
        byte[] dataInfoByte = Arrays.copyOfRange(recPayload, 2, 2 + dataInfoLen);
        //获取真正的data
        byte[] dataByte = Arrays.copyOfRange(recPayload, 2 + dataInfoLen, recPayloadLen);
        parseFrame(slcMessage, dataInfoByte, dataByte);
    }

    private void parseFrame(SlcMessage slcMessage, byte[] dataInfoByte, byte[] dataByte) throws Exception {

        byte[] slcUnzip;

        SLCProto.DataInfo calledDataInfo = SLCProto.DataInfo.parseFrom(dataInfoByte);
        slcUnzip = slcUnzip(calledDataInfo.getCompressType(), dataByte);
        byte[] slcDecrypted = slcDecrypted(calledDataInfo.getEncrypted(), slcUnzip);

        // cmd 4 reads BizData and cmds 1 to 3 read a Result. Any other cmd leaves the message's
        // fields as they were.
        if (slcMessage.getCmd() == 4) {
            //解析业务数据包
            SLCProto.BizData bizData = SLCProto.BizData.parseFrom(slcDecrypted);
            applyBizData(slcMessage, bizData);
        } else if (slcMessage.getCmd() == 1
                || slcMessage.getCmd() == 2
                || slcMessage.getCmd() == 3) {
            SLCProto.Result result = SLCProto.Result.parseFrom(slcDecrypted);
            applyResult(slcMessage, result);
        }
    }

    /**
     * Clears grouped data so the message reads as a single reply, then copies the result's error
     * code and message.
     */
    private void applyResult(SlcMessage slcMessage, SLCProto.Result result) {
        slcMessage.setDataSet(null)
                    .setGrouped(false)
                    .setErrorCode(result.getErrorCode())
                    .setErrorMsg(result.getErrorMsg());
    }

    /**
     * Overwrites the request's business id, command and sequence with the reply's values and
     * stores the raw data bytes as calledBody.
     */
    private void applyBizData(SlcMessage slcMessage, SLCProto.BizData bizData) {
        slcMessage.setDataSet(null)
                    .setGrouped(false)
                    .setBizId(bizData.getBizId())
                    .setBizCmd(bizData.getBizCmd())
                    .setMsgSeq(bizData.getBizSeq())
                    .setErrorCode(bizData.getErrorCode())
                    .setErrorMsg(bizData.getErrorMsg())
                    .setCalledBody(bizData.getData().toByteArray());
    }

    /**
     * Type 0 and unknown types return the payload unchanged, type 1 goes through
     * TextDigestUtils.unzip and type 2 through TextDigestUtils.inflate.
     */
    private byte[] slcUnzip(int compressType, byte[] payload) {

        byte[] unzip = payload;
        Logger.debug("SlcCallParser", "slcUnzip>>>compressType=" + compressType);
        switch (compressType) {
            case 0:
                //don't do anything
                break;
            case 1:
                unzip = TextDigestUtils.unzip(payload);
                break;
            case 2:
                unzip = TextDigestUtils.inflate(payload);
                break;
            default:
                break;
        }
        return unzip;
    }

    private byte[] slcDecrypted(boolean encryptedType, byte[] payload) {
        byte[] decrypted = payload;
        Logger.debug("SlcCallParser", "slcDecrypted>>>encryptedType=" + encryptedType);
        return decrypted;
    }
}
