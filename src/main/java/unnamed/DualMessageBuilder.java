/*
 * Builds, copies and merges one of two message types, chosen once by kind. Kind 0 works with
 * FirstMessage and a FirstExtra payload; any other value works with SecondMessage and a
 * SecondExtra payload. The builder keeps number, payload and a presence mask in bits. buildFirst
 * and buildSecond copy these into a new message, the merge methods fold other messages in, and
 * build rejects an uninitialized result. Because payload is typed Object, mixing in the other
 * kind's message or payload fails with ClassCastException.
 */
package unnamed;

public final class DualMessageBuilder extends AbstractBuilder implements BuilderOwner {
    /**
     * Presence mask: bit 1 is set once a number is merged, bit 2 once a payload is merged; build
     * ignores higher bits.
     */
    public int bits;
    public final int kind;
    public int number;
    /**
     * Holds a FirstExtra for kind 0 or a SecondExtra otherwise, and stays null until clone or a
     * merge assigns it.
     */
    public Object payload;

    public DualMessageBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final BuiltMessage build() {
        // Delegates to buildFirst or buildSecond and throws InvalidBuilderException when
        // isInitialized is false, so build never hands back an incomplete message.
        switch (this.kind) {
            case 0: {
                FirstMessage result = buildFirst();
                if (!result.isInitialized()) {
                    throw new InvalidBuilderException();
                }
                return result;
            }
            default: {
                SecondMessage result = buildSecond();
                if (!result.isInitialized()) {
                    throw new InvalidBuilderException();
                }
                return result;
            }
        }
    }

    @Override
    public final Object clone() {
        switch (this.kind) {
            case 0: {
                // The copy is seeded with the kind's default payload, then the current state is
                // merged in as a built message. Number, payload and presence bits carry over, and
                // the default payload stays when bit 2 is clear.
                DualMessageBuilder builder = new DualMessageBuilder(0);
                builder.payload = FirstExtra.DEFAULT_INSTANCE;
                builder.mergeFirst(buildFirst());
                return builder;
            }
            default: {
                DualMessageBuilder builder = new DualMessageBuilder(1);
                builder.payload = ExtraBytes.EMPTY;
                builder.mergeSecond(buildSecond());
                return builder;
            }
        }
    }

    @Override
    public final AbstractBuilder mergeFromInput(ParserInput input, ExtensionRegistry registry) throws ParseException {
        switch (this.kind) {
            case 0: {
                // If parsing throws, the finally block still merges the partial message before the
                // exception propagates, so the builder keeps every field read up to the failure.
                FirstMessage parsed = null;
                try {
                    parsed = new FirstMessage(input, registry);
                } catch (ParseException parseException) {
                    // Keep whatever was read before the failure
                    parsed = (FirstMessage) parseException.unfinishedMessage;
                    throw parseException;
                } finally {
                    if (parsed != null) {
                        mergeFirst(parsed);
                    }
                }
                return this;
            }
            default: {
                // Same partial-merge rule as kind 0, but the SecondMessage parser takes no
                // extension registry.
                SecondMessage parsed = null;
                try {
                    parsed = new SecondMessage(input);
                } catch (ParseException parseException) {
                    parsed = (SecondMessage) parseException.unfinishedMessage;
                    throw parseException;
                } finally {
                    if (parsed != null) {
                        mergeSecond(parsed);
                    }
                }
                return this;
            }
        }
    }

    @Override
    public final AbstractBuilder mergeFromMessage(MessageLite message) {
        // Delegates to the kind's merge method and returns this so calls can be chained.
        switch (this.kind) {
            case 0: {
                mergeFirst((FirstMessage) message);
                return this;
            }
            default: {
                mergeSecond((SecondMessage) message);
                return this;
            }
        }
    }

    public FirstMessage buildFirst() {
        FirstMessage message = new FirstMessage(this);
        // Copies presence bits 1 and 2 one at a time; e.g. bits 3 gives message bits 3, bits 2
        // gives 2. number and payload are copied whether or not their bit is set.
        int flags = this.bits;
        int messageFlags = 0;

        if ((flags & 1) == 1) {
            messageFlags = 1;
        }
        message.number = this.number;

        if ((flags & 2) == 2) {
            messageFlags |= 2;
        }

        message.payload = (FirstExtra) this.payload;
        message.bits = messageFlags;
        return message;
    }

    public SecondMessage buildSecond() {
        // Same mapping as buildFirst, but the payload is cast to SecondExtra.
        SecondMessage message = new SecondMessage(this);

        int flags = this.bits;
        int messageFlags = 0;

        if ((flags & 1) == 1) {
            messageFlags = 1;
        }

        message.number = this.number;

        if ((flags & 2) == 2) {
            messageFlags |= 2;
        }

        message.payload = (SecondExtra) this.payload;
        message.bits = messageFlags;
        return message;
    }

    public void mergeFirst(FirstMessage message) {
        // Merging the shared default instance would change nothing, so it returns before touching
        // bits or unknown fields.
        if (message == FirstMessage.DEFAULT_INSTANCE) {
            return;
        }

        int flags = message.bits;
        // A set number in the incoming message overwrites this builder's number and marks bit 1.
        if ((flags & 1) == 1) {
            this.bits |= 1;
            this.number = message.number;
        }

        /* has payload? (flag 0x2) */
        if ((flags & 2) == 2) {
            FirstExtra source = message.payload;
            FirstExtra target;

            // A field-wise merge happens only when a non-default payload is already present. An
            // unset or default target is simply replaced by the incoming payload object.
            if ((this.bits & 2) == 2
                    && (target = (FirstExtra) this.payload) != FirstExtra.DEFAULT_INSTANCE) {
                /* Merge into existing payload */
                FirstExtraBuilder builder = FirstExtra.newBuilder(target);
                builder.mergeFrom(source);
                this.payload = builder.buildPartial();
            } else {
                /* Just assign */
                this.payload = source;
            }

            this.bits |= 2;
        }

        // Unknown fields accumulate: this builder's come first, followed by the incoming
        // message's.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    public void mergeSecond(SecondMessage message) {
        if (message == SecondMessage.DEFAULT_INSTANCE) {
            return;
        }

        int flags = message.bits;
        if ((flags & 1) == 1) {
            this.bits |= 1;
            this.number = message.number;
        }

        // Unlike mergeFirst, the incoming payload always replaces the current one outright, and
        // getClass fails fast on a null payload.
        if ((flags & 2) == 2) {
            SecondExtra incoming = message.payload;
            incoming.getClass();

            this.bits |= 2;
            this.payload = incoming;
        }

        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
