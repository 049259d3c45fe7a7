/*
 * Adapts a zzbn coded output to the ProtoFieldWriter interface, so schema code can write protobuf
 * fields by type. Each scalar writer forwards the field number and value to one zzbn call, and
 * several types share a call: int32 and enum, int64 and uint64, fixed32 and sfixed32, fixed64 and
 * sfixed64. List writers either repeat the scalar call per element or, when packed, make a call
 * with the field number and 2, pass a precomputed total to y0 and then write each value without a
 * field number. Nested messages and groups recurse through a MessageSchema, which writes back
 * through the writer registered on the same output.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbn;

import java.util.List;
import java.util.Map;

public final class ProtoWriter implements ProtoFieldWriter {
    /**
     * The single output every method writes to; fixed at construction.
     */
    public final zzbn output;

    public ProtoWriter(zzbn codedOutput) {
        this.output = BinaryUtils.checkNotNullWithMessage(codedOutput, "output");
        // Registering on the output is what lets forWriter and writeGroup find this same instance
        // through that field.
        this.output.a = this;
    }

    public static ProtoWriter forWriter(zzbn codedOutput) {
        // Reuses the writer already registered on the output and builds one only when none is set,
        // so repeated calls for one output return the same writer.
        return codedOutput.a != null ? codedOutput.a : new ProtoWriter(codedOutput);
    }

    @Override
    public final int fieldOrder() {
        return com.google.android.gms.internal.clearcut.f.e.k;
    }

    @Override
    public final void writeSInt32(int fieldNumber, int value) throws zzbn.zzc {
        this.output.f0(fieldNumber, value);
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) throws zzbn.zzc {
        this.output.T(fieldNumber, value);
    }

    @Override
    public final void writeInt64(int fieldNumber, long value) throws zzbn.zzc {
        this.output.U(fieldNumber, value);
    }

    @Override
    public final void writeUInt64(int fieldNumber, long value) throws zzbn.zzc {
        // Same call as writeInt64, so signed and unsigned 64-bit values are not told apart here.
        this.output.U(fieldNumber, value);
    }

    @Override
    public final void writeSInt64(int fieldNumber, long value) throws zzbn.zzc {
        this.output.H(fieldNumber, value);
    }

    @Override
    public final void writeFixed64(int fieldNumber, long value) throws zzbn.zzc {
        this.output.l(fieldNumber, value);
    }

    @Override
    public final void writeSFixed32(int fieldNumber, int value) throws zzbn.zzc {
        // Shares its call with writeFixed32, just as writeSFixed64 shares one with writeFixed64.
        this.output.T(fieldNumber, value);
    }

    @Override
    public final void writeSFixed64(int fieldNumber, long value) throws zzbn.zzc {
        this.output.l(fieldNumber, value);
    }

    @Override
    public final void writeFloat(int fieldNumber, float value) throws zzbn.zzc {
        this.output.k(fieldNumber, value);
    }

    @Override
    public final void writeDouble(int fieldNumber, double value) throws zzbn.zzc {
        this.output.j(fieldNumber, value);
    }

    @Override
    public final void writeEnum(int fieldNumber, int value) throws zzbn.zzc {
        // Enum values take the same call as writeInt32.
        this.output.i0(fieldNumber, value);
    }

    @Override
    public final void writeBool(int fieldNumber, boolean value) throws zzbn.zzc {
        this.output.K(fieldNumber, value);
    }

    @Override
    public final void writeString(int fieldNumber, String value) throws zzbn.zzc {
        this.output.m(fieldNumber, value);
    }

    @Override
    public final void writeBytes(int fieldNumber, ProtoBytes value) throws zzbn.zzc {
        this.output.n(fieldNumber, value);
    }

    @Override
    public final void writeUInt32(int fieldNumber, int value) throws zzbn.zzc {
        this.output.b0(fieldNumber, value);
    }

    @Override
    public final void writeInt32(int fieldNumber, int value) throws zzbn.zzc {
        this.output.i0(fieldNumber, value);
    }

    @Override
    public final void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws zzbn.zzc {
        this.output.p(fieldNumber, (ProtoMessage) value, schema);
    }

    @Override
    public final void writeObject(int fieldNumber, Object value) throws zzbn.zzc {
        // Bytes go one way; every other value is cast to ProtoMessage, so an object of any third
        // type fails with ClassCastException.
        if (value instanceof ProtoBytes) {
            this.output.I(fieldNumber, (ProtoBytes) value);
        } else {
            this.output.J(fieldNumber, (ProtoMessage) value);
        }
    }

    @Override
    public final void writeDoubleList(int i, List<Double> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        // Packed form: one call with the field number and 2, then the summed per-element figure
        // passed to y0, then each value without its field number. The sum must be complete before
        // any value goes out, which is why the list is walked twice; an empty list still makes the
        // first call and passes 0, and a null list throws NullPointerException at list.size().
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.w(list.get(i4).doubleValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.h(list.get(i2).doubleValue());
                i2++;
            }
            return;
        }
        // Unpacked form repeats writeDouble's call per element, so the field number is sent once
        // per value; an empty list writes nothing.
        while (i2 < list.size()) {
            this.output.j(i, list.get(i2).doubleValue());
            i2++;
        }
    }

    @Override
    public final void writeFloatList(int i, List<Float> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        // Same two-pass packed pattern as writeDoubleList, with the unpacked path reusing
        // writeFloat's call.
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.x(list.get(i4).floatValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.i(list.get(i2).floatValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.k(i, list.get(i2).floatValue());
            i2++;
        }
    }

    @Override
    public final void writeSInt64List(int i, List<Long> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        // Packed values go through V and the unpacked path through writeSInt64's call; only the
        // summing helper and value call differ between list writers.
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.l0(list.get(i4).longValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.V(list.get(i2).longValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.H(i, list.get(i2).longValue());
            i2++;
        }
    }

    @Override
    public final void writeInt64List(int i, List<Long> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        // Apart from the summing helper (p0 here, s0 in writeUInt64List), this matches
        // writeUInt64List: both write packed values with c0 and fall back to the call writeInt64
        // uses.
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.p0(list.get(i4).longValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.c0(list.get(i2).longValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.U(i, list.get(i2).longValue());
            i2++;
        }
    }

    @Override
    public final void writeUInt64List(int i, List<Long> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.s0(list.get(i4).longValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.c0(list.get(i2).longValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.U(i, list.get(i2).longValue());
            i2++;
        }
    }

    @Override
    public final void writeSFixed32List(int i, List<Integer> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.C0(list.get(i4).intValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                // Values go through the same x0 call as writeFixed32List; only the summing helper
                // differs.
                this.output.x0(list.get(i2).intValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.T(i, list.get(i2).intValue());
            i2++;
        }
    }

    @Override
    public final void writeFixed64List(int i, List<Long> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.h0(list.get(i4).longValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                // Packed fixed64 and sfixed64 lists both write values with L and differ only in
                // their summing helper.
                this.output.L(list.get(i2).longValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.l(i, list.get(i2).longValue());
            i2++;
        }
    }

    @Override
    public final void writeFixed32List(int i, List<Integer> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.H0(list.get(i4).intValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.x0(list.get(i2).intValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.T(i, list.get(i2).intValue());
            i2++;
        }
    }

    @Override
    public final void writeSInt32List(int i, List<Integer> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.E0(list.get(i4).intValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                // Unpacked elements reuse writeSInt32's call, so packed and unpacked lists of the
                // same values share the value form only in the packed branch's z0.
                this.output.z0(list.get(i2).intValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.f0(i, list.get(i2).intValue());
            i2++;
        }
    }

    @Override
    public final void writeSFixed64List(int i, List<Long> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.e0(list.get(i4).longValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.L(list.get(i2).longValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.l(i, list.get(i2).longValue());
            i2++;
        }
    }

    @Override
    public final void writeBoolList(int i, List<Boolean> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.F(list.get(i4).booleanValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.t(list.get(i2).booleanValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.K(i, list.get(i2).booleanValue());
            i2++;
        }
    }

    @Override
    public final void writeStringList(int i, List<String> list) throws zzbn.zzc {
        int i2 = 0;
        // A RawStringList may hold Strings or bytes per element; getRaw returns the stored form so
        // neither is converted before writing.
        if (list instanceof RawStringList) {
            RawStringList rawList = (RawStringList) list;
            while (i2 < list.size()) {
                Object element = rawList.getRaw(i2);
                if (element instanceof String) {
                    this.output.m(i, (String) element);
                } else {
                    // Any non-String raw element is cast to ProtoBytes and written with
                    // writeBytes's call, so it keeps its byte form on the wire.
                    this.output.n(i, (ProtoBytes) element);
                }
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            // A plain list sends every element through writeString's call.
            this.output.m(i, list.get(i2));
            i2++;
        }
    }

    @Override
    public final void writeBytesList(int i, List<ProtoBytes> list) throws zzbn.zzc {
        // Bytes have no packed form; each element repeats the field number, and an empty list
        // writes nothing.
        for (int i2 = 0; i2 < list.size(); i2++) {
            this.output.n(i, list.get(i2));
        }
    }

    @Override
    public final void writeUInt32List(int i, List<Integer> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.D0(list.get(i4).intValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                // For uint32 the bare values go through y0, the same call that received the total.
                this.output.y0(list.get(i2).intValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.b0(i, list.get(i2).intValue());
            i2++;
        }
    }

    @Override
    public final void writeEnumList(int i, List<Integer> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.F0(list.get(i4).intValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                // Packed enum and int32 lists both write values with A0, matching how the scalar
                // writers share i0.
                this.output.A0(list.get(i2).intValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.i0(i, list.get(i2).intValue());
            i2++;
        }
    }

    @Override
    public final void writeInt32List(int i, List<Integer> list, boolean packed) throws zzbn.zzc {
        int i2 = 0;
        if (packed) {
            this.output.G(i, 2);
            int i3 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                i3 += zzbn.G0(list.get(i4).intValue());
            }
            this.output.y0(i3);
            while (i2 < list.size()) {
                this.output.A0(list.get(i2).intValue());
                i2++;
            }
            return;
        }
        while (i2 < list.size()) {
            this.output.i0(i, list.get(i2).intValue());
            i2++;
        }
    }

    @Override
    public final void writeGroup(int i, Object value, MessageSchema schema) throws zzbn.zzc {
        zzbn out = this.output;
        ProtoMessage message = (ProtoMessage) value;
        // A group is bracketed by the same calls writeStartGroup and writeEndGroup make, with 3
        // before and 4 after; the schema writes the body in between through out.a, the writer the
        // constructor registered.
        out.G(i, 3);
        schema.writeTo(message, out.a);
        out.G(i, 4);
    }

    @Override
    public final void writeStartGroup(int i) throws zzbn.zzc {
        this.output.G(i, 3);
    }

    @Override
    public final void writeEndGroup(int i) throws zzbn.zzc {
        this.output.G(i, 4);
    }

    @Override
    public final void writeMessageList(int i, List<?> list, MessageSchema schema) throws zzbn.zzc {
        for (int i2 = 0; i2 < list.size(); i2++) {
            // Each element becomes its own message with the field number repeated; values that are
            // not ProtoMessage fail the cast in writeMessage.
            writeMessage(i, list.get(i2), schema);
        }
    }

    @Override
    public final void writeMessageGroupList(int i, List<?> list, MessageSchema schema) throws zzbn.zzc {
        for (int i2 = 0; i2 < list.size(); i2++) {
            // Each element is bracketed as a separate group, repeating the field number per
            // element.
            writeGroup(i, list.get(i2), schema);
        }
    }

    @Override
    public final <K, V> void writeMap(int i, MapEntryMetadata<K, V> metadata, Map<K, V> map) throws zzbn.zzc {
        // Each entry follows the packed pattern: a call with the field number and 2, then
        // MapEntryHelper.computeSerializedSize for that key and value passed to y0, then the entry
        // itself. The size comes from the same key and value that are written next; an empty map
        // writes nothing.
        for (Map.Entry<K, V> entry : map.entrySet()) {
            this.output.G(i, 2);
            this.output.y0(MapEntryHelper.computeSerializedSize(metadata, entry.getKey(), entry.getValue()));
            MapEntryHelper.writeTo(this.output, metadata, entry.getKey(), entry.getValue());
        }
    }
}
