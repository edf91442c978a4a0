/*
 * Serializes, parses, compares and merges messages in the protobuf MessageSet wire format, where
 * every field is an extension carried either in an item group or as a length-delimited field. Each
 * instance pairs an UnknownFieldSchema and an ExtensionSchema for one default instance: unknown
 * fields go through the first and extensions through the second. There are two parse paths. One
 * runs over a byte array with ArrayDecoders and the other over a Reader, and both keep items whose
 * type id has no registered extension as unknown length-delimited fields.
 */
package proto.schema;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class MessageSetSchema<T> implements Schema<T> {
    public final MessageLite defaultInstance;
    public final ExtensionSchema<?> extensionSchema;
    /**
     * Computed once from the default instance. equals, hashCode, the message merge and
     * getSerializedSize consult it, while writeTo and both parse paths do not.
     */
    public final boolean hasExtensions;
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;

    public MessageSetSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLite defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void makeImmutable(T message) {
        this.unknownFieldSchema.makeImmutable(message);
        this.extensionSchema.makeImmutable(message);
    }

    @Override
    public final boolean isInitialized(T message) {
        // Unknown fields play no part in the result.
        return this.extensionSchema.getExtensions(message).isInitialized();
    }

    @Override
    public final boolean equals(T first, T second) {
        // Unknown fields are compared first, so a mismatch returns false without reading any
        // extensions.
        if (!this.unknownFieldSchema.getFromMessage(first).equals(this.unknownFieldSchema.getFromMessage(second))) {
            return false;
        }
        if (this.hasExtensions) {
            return this.extensionSchema.getExtensions(first).equals(this.extensionSchema.getExtensions(second));
        }
        return true;
    }

    @Override
    public final int hashCode(T message) {
        int hashCode = this.unknownFieldSchema.getFromMessage(message).hashCode();
        if (this.hasExtensions) {
            // Combines the two hashes as unknown * 53 + extensions; e.g. hashes 2 and 5 give 106 +
            // 5 = 111.
            return (hashCode * 53) + this.extensionSchema.getExtensions(message).hashCode();
        }
        return hashCode;
    }

    @Override
    public final void mergeFrom(T message, T other) {
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        // Touches SchemaUtil so that it is initialized before merging.
        Class<?> generatedMessageClass = SchemaUtil.GENERATED_MESSAGE_CLASS;
        ((UnknownFieldSchema) unknownFieldSchema).setToMessage(message, ((UnknownFieldSchema) unknownFieldSchema).merge(unknownFieldSchema.getFromMessage(message), unknownFieldSchema.getFromMessage(other)));
        // Unknown fields are merged first and stored back with setToMessage; extensions follow
        // only when the type has any.
        if (this.hasExtensions) {
            SchemaUtil.mergeExtensions(this.extensionSchema, message, other);
        }
    }

    @Override
    public final T newInstance() {
        // buildPartial skips the required-field check, so the new instance starts empty and
        // unvalidated.
        return (T) this.defaultInstance.newBuilderForType().buildPartial();
    }

    @Override
    public final void mergeFrom(T message, byte[] data, int position, int limit, ArrayDecoders.Registers context) throws InvalidProtocolBufferException {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) message;
        UnknownFieldSetLite unknownFields = generatedMessageLite.unknownFields;
        // The shared empty default set is replaced with a fresh set owned by this message before
        // anything is stored, so storeField never writes into the shared instance.
        if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            unknownFields = new UnknownFieldSetLite();
            generatedMessageLite.unknownFields = unknownFields;
        }
        // Extensions are made mutable once, up front, and every decoded extension value goes into
        // this FieldSet.
        FieldSet mutableExtensions = ((GeneratedMessageLite.ExtendableMessage) message).ensureExtensionsAreMutable();
        GeneratedMessageLite.GeneratedExtension<?, ?> extension = null;
        while (position < limit) {
            position = ArrayDecoders.decodeVarint32(data, position, context);
            int tag = context.int1;
            // The start-group tag of field 1 opens one MessageSet item, whose fields are read
            // until the matching end-group tag.
            if (tag == WireFormat.MESSAGE_SET_ITEM_TAG) {
                // MessageSet item group: a type id followed by the message bytes.
                ByteString rawBytes = null;
                int typeId = 0;
                while (position < limit) {
                    position = ArrayDecoders.decodeVarint32(data, position, context);
                    int number = context.int1;
                    // The low 3 bits of a tag give the wire type and the rest give the field
                    // number; e.g. tag 26 is wire type 2 in field 3 (the item's message), and tag
                    // 16 is wire type 0 in field 2 (its type id).
                    int wireType = number & 7;
                    int fieldNumber = number >>> 3;
                    if (fieldNumber != 2) {
                        if (fieldNumber != 3) {
                            // Any field other than 2 or 3 is skipped, except the end-group tag,
                            // which ends the item.
                            if (number == WireFormat.MESSAGE_SET_ITEM_END_TAG) {
                                break;
                            }
                            position = ArrayDecoders.skipField(number, data, position, limit, context);
                        } else if (extension != null) {
                            Schema<?> schema = Protobuf.INSTANCE.schemaFor(extension.messageDefaultInstance.getClass());
                            position = ArrayDecoders.decodeMessageField(schema, data, position, limit, context);
                            mutableExtensions.setField(extension.descriptor, context.object1);
                        } else if (wireType == 2) {
                            position = ArrayDecoders.decodeBytes(data, position, context);
                            rawBytes = (ByteString) context.object1;
                        } else {
                            position = ArrayDecoders.skipField(number, data, position, limit, context);
                        }
                    } else if (wireType == 0) {
                        position = ArrayDecoders.decodeVarint32(data, position, context);
                        int typeId2 = context.int1;
                        typeId = typeId2;
                        // The type id is looked up in the context's registry; a miss leaves
                        // extension null.
                        extension = (GeneratedMessageLite.GeneratedExtension) this.extensionSchema.findExtensionByNumber(context.extensionRegistry, this.defaultInstance, typeId2);
                    } else {
                        position = ArrayDecoders.skipField(number, data, position, limit, context);
                    }
                }
                if (rawBytes != null) {
                    // Unresolved payloads are stored as an unknown length-delimited field numbered
                    // by the type id; e.g. type id 100 gives tag (100 << 3) | 2 = 802.
                    int i = (typeId << 3) | 2;
                    unknownFields.storeField(i, rawBytes);
                }
            } else if ((tag & 7) == 2) {
                // A plain length-delimited field is also read as an entry whose type id is its
                // field number; an unregistered one is kept as an unknown field.
                extension = (GeneratedMessageLite.GeneratedExtension) this.extensionSchema.findExtensionByNumber(context.extensionRegistry, this.defaultInstance, tag >>> 3);
                if (extension != null) {
                    Schema<?> schema2 = Protobuf.INSTANCE.schemaFor(extension.messageDefaultInstance.getClass());
                    position = ArrayDecoders.decodeMessageField(schema2, data, position, limit, context);
                    mutableExtensions.setField(extension.descriptor, context.object1);
                } else {
                    position = ArrayDecoders.decodeUnknownField(tag, data, position, limit, unknownFields, context);
                }
            } else {
                // Top-level fields of any other wire type are skipped and not kept.
                position = ArrayDecoders.skipField(tag, data, position, limit, context);
            }
        }
        // Ending anywhere but exactly at limit is reported as a parse failure.
        if (position != limit) {
            throw InvalidProtocolBufferException.parseFailure();
        }
    }

    @Override
    public final int getSerializedSize(T message) {
        int size = 0;
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        // Unknown fields are sized in MessageSet item form. Extension sizes are summed separately
        // and added only when the type has extensions.
        int size2 = 0 + ((UnknownFieldSchema) unknownFieldSchema).getSerializedSizeAsMessageSet(unknownFieldSchema.getFromMessage(message));
        if (this.hasExtensions) {
            FieldSet extensions = this.extensionSchema.getExtensions(message);
            int i = 0;
            while (true) {
                // Extension entries sit in a map split into an array part and an overflow part, so
                // both parts are walked to cover every entry.
                if (i >= extensions.fields.getNumArrayEntries()) {
                    break;
                }
                size += extensions.getMessageSetSerializedSize(extensions.fields.getArrayEntryAt(i));
                i++;
            }
            for (Object entry : extensions.fields.getOverflowEntries()) {
                size += extensions.getMessageSetSerializedSize((Map.Entry) entry);
            }
            size2 += size;
        }
        return size2;
    }

    @Override
    public final void writeTo(T message, Writer writer) throws IOException {
        Iterator it = this.extensionSchema.getExtensions(message).iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            FieldSet.FieldDescriptorLite extension = (FieldSet.FieldDescriptorLite) next.getKey();
            // Only singular, unpacked, message-typed extensions can be written as MessageSet
            // items; anything else aborts the write.
            if (extension.getLiteJavaType() != JavaType.MESSAGE || extension.isRepeated() || extension.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            // Lazy entries are written from their byte form rather than as a parsed message.
            if (next instanceof LazyField.LazyEntry) {
                ((CodedOutputStreamWriter) writer).writeMessageSetItem(extension.getNumber(), ((LazyField) ((LazyField.LazyEntry) next).entry.getValue()).toByteString());
            } else {
                ((CodedOutputStreamWriter) writer).writeMessageSetItem(extension.getNumber(), next.getValue());
            }
        }
        // Unknown fields are written after all extensions, again in MessageSet item form.
        UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        ((UnknownFieldSchema) unknownFieldSchema).writeAsMessageSetTo(unknownFieldSchema.getFromMessage(message), writer);
    }

    @Override
    public final void mergeFrom(T message, Reader reader, ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSchema unknownFieldSchema = this.unknownFieldSchema;
        ExtensionSchema extensionSchema = this.extensionSchema;
        Object builderFromMessage = unknownFieldSchema.getBuilderFromMessage(message);
        FieldSet mutableExtensions = extensionSchema.getMutableExtensions(message);
        try {
            // The loop body is empty. Each pass merges one field in mergeExtension, and the loop
            // stops when the reader reports field number Integer.MAX_VALUE or mergeExtension
            // returns false.
            while (reader.getFieldNumber() != Integer.MAX_VALUE && mergeExtension(reader, extensionRegistry, extensionSchema, mutableExtensions, unknownFieldSchema, builderFromMessage)) {
            }
        } finally {
            // Runs even when parsing throws, so the unknown fields read so far stay attached to
            // the message.
            unknownFieldSchema.setBuilderToMessage(message, builderFromMessage);
        }
    }

    public final <UT, UB, ET extends FieldSet.FieldDescriptorLite<ET>> boolean mergeExtension(Reader reader, ExtensionRegistryLite extensionRegistry, ExtensionSchema<ET> extensionSchema, FieldSet<ET> extensions, UnknownFieldSchema<UT, UB> unknownFieldSchema, UB unknownFields) throws IOException {
        int tag = reader.getTag();
        // Outside an item group, a length-delimited field is looked up as an extension by its
        // field number, falling back to unknown fields. Other wire types are skipped, and the
        // result of skipField decides whether merging goes on.
        if (tag != WireFormat.MESSAGE_SET_ITEM_TAG) {
            if ((tag & 7) == 2) {
                Object containerForNumber = extensionSchema.findExtensionByNumber(extensionRegistry, this.defaultInstance, tag >>> 3);
                if (containerForNumber != null) {
                    extensionSchema.parseMessageSetItem(reader, containerForNumber, extensionRegistry, extensions);
                    return true;
                }
                return unknownFieldSchema.mergeOneFieldFrom(unknownFields, reader);
            }
            return reader.skipField();
        }
        int typeId = 0;
        Object extensionElement = null;
        ByteString rawBytes = null;
        // Inside an item, the type id and the message may come in either order. The payload is
        // parsed at once if the extension is already known, and buffered otherwise.
        while (reader.getFieldNumber() != Integer.MAX_VALUE) {
            int itemTag = reader.getTag();
            if (itemTag == WireFormat.MESSAGE_SET_TYPE_ID_TAG) {
                typeId = reader.readUInt32();
                extensionElement = extensionSchema.findExtensionByNumber(extensionRegistry, this.defaultInstance, typeId);
                continue;
            }
            if (itemTag == WireFormat.MESSAGE_SET_MESSAGE_TAG) {
                if (extensionElement != null) {
                    extensionSchema.parseMessageSetItem(reader, extensionElement, extensionRegistry, extensions);
                    continue;
                }
                rawBytes = reader.readBytes();
                continue;
            }
            // Unrecognized fields are skipped; a false result, such as at the end-group tag,
            // leaves the loop.
            if (!reader.skipField()) {
                break;
            }
        }
        // The item must close with its end-group tag, or the input is rejected.
        if (reader.getTag() != WireFormat.MESSAGE_SET_ITEM_END_TAG) {
            throw InvalidProtocolBufferException.invalidEndTag();
        }
        // Buffered bytes are parsed now if a later type id resolved an extension; otherwise they
        // are kept as an unknown length-delimited field under that type id.
        if (rawBytes != null) {
            if (extensionElement != null) {
                extensionSchema.parseMessageSetItem(rawBytes, extensionElement, extensionRegistry, extensions);
            } else {
                unknownFieldSchema.addLengthDelimited(unknownFields, typeId, rawBytes);
            }
        }
        return true;
    }
}
