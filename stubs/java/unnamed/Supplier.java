// Stands in for the measurement flag's value supplier that the flag suppliers implement (ConstantSupplier,
// ValueSupplier...); measurement-impl 21.3.0 holds it only package-private (`measurement.internal.zzec`).
package unnamed;

public interface Supplier {
    Object get();
}
