package com.lenovo.anyshare;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Builds the descriptors and accessor tables that the descriptor holders of the live .proto files
 * (src/main/proto) hand to the checked-in message classes.
 */
final class ProtoTables {

    private ProtoTables() {
    }

    static Descriptors.Descriptor message(Descriptors.FileDescriptor file, String name) {
        return file.findMessageTypeByName(name);
    }

    static Descriptors.Descriptor nested(Descriptors.Descriptor message, String name) {
        return message.findNestedTypeByName(name);
    }

    /**
     * The entry type of a map field.
     */
    static Descriptors.Descriptor mapEntry(Descriptors.Descriptor message, String field) {
        return message.findFieldByName(field).getMessageType();
    }

    /**
     * A table of its own for one message class: a table binds itself to the first class that
     * initializes it, so no two messages may share one.
     */
    static GeneratedMessageV3.FieldAccessorTable table(Descriptors.Descriptor message) {
        String[] names = new String[message.getFields().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = accessorName(message.getFields().get(i).getName());
        }
        return new GeneratedMessageV3.FieldAccessorTable(message, names);
    }

    /**
     * The name protoc gives a field's accessors: "title_i18n" has getTitleI18N().
     */
    static String accessorName(String field) {
        StringBuilder name = new StringBuilder(field.length());
        boolean upper = true;
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            if (c == '_') {
                upper = true;
                continue;
            }
            name.append(upper ? Character.toUpperCase(c) : c);
            upper = Character.isDigit(c);
        }
        return name.toString();
    }
}
