/*
 * Holds a message as a parsed value, as serialized bytes, or both, in two volatile fields guarded
 * by double-checked locking on this. ensureValue installs a message only when none is held,
 * replaceValue swaps the message and drops the cached bytes, and getBytes serializes on first
 * demand and caches the result. getSerializedSize and equals work from whichever form is present.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzxs;

// Holds a message that is converted lazily between its parsed value and its serialized bytes.
public class LazyValue {
    public volatile ByteString2 bytes;

    public volatile ProtoMessage value;

    static {
        // Runs MessageRegistry.registry() once, when the class is loaded.
        MessageRegistry.registry();
    }

    /**
     * The argument is stored only if no value is held yet, and bytes are then set to EMPTY;
     * otherwise the current value is returned and the argument is ignored.
     */
    public final ProtoMessage ensureValue(ProtoMessage value) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (zzxs) null;
                        }
                        this.value = value;
                        this.bytes = ByteString2.EMPTY;
                    } catch (zzxs e) {
                        this.value = value;
                        this.bytes = ByteString2.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    public final ProtoMessage replaceValue(ProtoMessage value) {
        ProtoMessage originValue = this.value;
        // Clearing bytes makes the next getBytes serialize the new value instead of returning
        // stale bytes.
        this.bytes = null;
        this.value = value;
        return originValue;
    }

    public final ByteString2 getBytes (){
        if(bytes != null) {
            return bytes;
        }
        // The re-check under the lock makes sure only one thread serializes; with no value held,
        // the cached result is EMPTY.
        synchronized (this) {
            if(this.bytes != null) {
                return this.bytes;
            }
            if( this.value == null) {
                this.bytes = ByteString2.EMPTY;
            } else {
                this.bytes = this.value.toBytes();
            }
            return this.bytes;
        }
    }

    public final int getSerializedSize() {
        // Cached bytes win, so 12 cached bytes give 12 without touching value; with neither form
        // set the size is 0.
        return this.bytes != null ? this.bytes.size() : this.value != null ? this.value.getSerializedSize() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this){
            return true;
        }

        if(!(obj instanceof LazyValue)){
            return false;
        }

        LazyValue other = (LazyValue) obj;

        MessageBase thisValue = value;
        MessageBase otherValue = other.value;
        // Only when neither side holds a value are bytes compared; if one side has a value, the
        // other is given that message's default instance through ensureValue before comparing.
        if(null == thisValue && otherValue == null){
            return getBytes().equals(other.getBytes());
        }else if(null != thisValue && null != otherValue){
            return thisValue.equals(otherValue);
        }else if(null != thisValue){
            return thisValue.equals(other.ensureValue(thisValue.getDefaultInstance()));
        }else{
            return ensureValue(otherValue.getDefaultInstance()).equals(otherValue);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the equals/hashCode contract whichever form each instance holds.
        return 1;
    }
}
