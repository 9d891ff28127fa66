/*
 * Creates chat message objects, either as empty instances chosen by chat type and message type, or
 * as text and rich text messages already filled with content through static helpers. The instance
 * methods return null for unsupported combinations, so callers must check the result.
 */
package com.norlanix.apiImpl;

import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgType;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMERichTextMsg;
import com.norlanix.api.model.SMETextMsg;
import com.norlanix.utils.SMENoProGuard;

public class SMEMsgFactory implements SMENoProGuard {

    public synchronized static SMEMsgFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static final SMEMsgFactory INSTANCE = new SMEMsgFactory();
    }

    /**
     * Only SINGLE and GROUP chats yield a message; any other chat type returns null, and a null
     * chatType throws a NullPointerException at the switch.
     */
    public SMEMsg newSMEMsg(SMEChatType chatType, SMEMsgType msgType) {
        SMEMsg smeMsg = null;

        switch (chatType) {
            case SINGLE:
            case GROUP:
                smeMsg = newMsgInstanceByType(msgType);
                break;
        }

        return smeMsg;
    }

    /**
     * Only TEXT and RICH_TEXT are mapped; any other type returns null.
     */
    protected SMEMsg newMsgInstanceByType(SMEMsgType msgType) {
        SMEMsg smeMsg = null;
        switch (msgType) {
            case TEXT:
                smeMsg = new SMETextMsg();
                break;
            case RICH_TEXT:
                smeMsg = new SMERichTextMsg();
                break;
        }
        return smeMsg;
    }

    /**
     * 文本消息
     */
    public static SMEMsg createTextMsg(String text, SMEChatType chatType) {
        // Passes an empty extension, which getTextJson leaves out of the content JSON.
        return createTextMsg(text, chatType, "");
    }

    /**
     * 富文本消息
     */
    public static SMEMsg createRichTextMsg(String richContent, SMEChatType chatType) {
        return new SMERichTextMsg(richContent, SMEMsgType.RICH_TEXT, chatType, "");
    }

    /**
     * 文本消息
     *
     * @param ext     业务扩展属性
     */
    public static SMEMsg createTextMsg(String text, SMEChatType chatType, String ext) {
        return new SMETextMsg(text, SMEMsgType.TEXT, chatType, ext);
    }


}
