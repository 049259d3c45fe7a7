/*
 * Checks that a TLS peer's leaf certificate names the host being connected to, using the
 * certificate's subject alternative names. verify takes the first peer certificate and passes it
 * to matchesCertificate. That method sends IP literals to an exact, case-insensitive comparison
 * against type-7 entries, and all other hosts to wildcard-aware matching against type-2 entries.
 * getSubjectAltNames is the shared extractor for both paths; it returns an empty list rather than
 * failing when a certificate has no such names or cannot be parsed. The class keeps no per-call
 * state, so the shared INSTANCE serves every caller.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import okhttp3.internal.Util;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    // IP address entries (type 7) first, then DNS name entries (type 2)
    public static List<String> allSubjectAltNames(X509Certificate x509Certificate) {
        List<String> inet4Addresses = CertificateHostnameVerifier.getSubjectAltNames(x509Certificate, 7);
        List<String> dNSNames = CertificateHostnameVerifier.getSubjectAltNames(x509Certificate, 2);
        // Presized to hold both lists, so the two addAll calls never need to grow it.
        List<String> array = new ArrayList<>(inet4Addresses.size() + dNSNames.size());
        array.addAll(inet4Addresses);
        array.addAll(dNSNames);
        return array;
    }

    /**
     * Scans every alternative name entry and keeps the string values whose type tag equals
     * altNameType; entries that are null, shorter than two elements, or have a null type or null
     * value are skipped.
     */
    public static List<String> getSubjectAltNames(X509Certificate x509Certificate, int altNameType) {
        List<String> arrayList = new ArrayList<>();
        try {
            Collection<List<?>> collection = x509Certificate.getSubjectAlternativeNames();
            // A certificate without the alternative name extension yields null here, which becomes
            // an empty list, so callers simply find no match.
            if (collection == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : collection) {
                if (entry != null && entry.size() >= 2) {
                    Integer type = (Integer) entry.get(0);
                    if (type == null || type.intValue() != altNameType) {
                        continue;
                    }
                    String name = (String) entry.get(1);
                    if (name != null) {
                        arrayList.add(name);
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException certificateParsingException) {
            return Collections.emptyList();
        }
    }

    /**
     * IP literals are never matched against DNS names, and host names are never matched against IP
     * entries.
     */
    public boolean matchesCertificate(String host, X509Certificate x509Certificate) {
        return Util.verifyAsIpAddress(host)
                ? matchesIpAddress(host, x509Certificate)
                : matchesDnsName(host, x509Certificate);
    }

    public boolean matchesHostname(String hostname, String pattern) {
        // Rejects null or empty input, a leading dot, and a trailing double dot on either
        // argument; any of these makes the method return false.
        if (hostname != null && hostname.length() != 0 && !hostname.startsWith(".") && !hostname.endsWith("..")
                && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
            // Compare both names in absolute form
            if (!hostname.endsWith(".")) {
                hostname = hostname + ".";
            }
            // Only the pattern is lowercased here; matchesDnsName passes a hostname that is
            // already lowercased, so the comparisons below are exact.
            String absolutePattern = (!pattern.endsWith(".") ? pattern + "." : pattern).toLowerCase(Locale.US);
            if (!absolutePattern.contains("*")) {
                return hostname.equals(absolutePattern);
            }
            // Only a single leading wildcard label is supported
            if (absolutePattern.startsWith("*.") && absolutePattern.indexOf('*', 1) == -1) {
                // A wildcard must cover at least one character, so a hostname shorter than the
                // whole pattern cannot match.
                if (hostname.length() < absolutePattern.length()) {
                    return false;
                }
                // A bare "*." pattern would match every single-label name, so it is refused.
                if ("*.".equals(absolutePattern)) {
                    return false;
                }
                String suffix = absolutePattern.substring(1);
                if (!hostname.endsWith(suffix)) {
                    return false;
                }
                // Example: pattern "*.example.com." gives suffix ".example.com."; for
                // "a.example.com." length is 1 and no dot lies before index 1, so it matches,
                // while for "a.b.example.com." length is 3 and a dot sits at index 1, so it does
                // not.
                int length = hostname.length() - suffix.length();
                // The wildcard must not span more than one label
                return length <= 0 || hostname.lastIndexOf('.', length - 1) == -1;
            }
        }
        return false;
    }

    public final boolean matchesDnsName(String string, X509Certificate x509Certificate) {
        // Lowercases with a fixed locale so case folding does not depend on the device's default
        // locale, matching how the pattern is lowercased in matchesHostname.
        String lOWER_CASE_LOCALE2 = string.toLowerCase(Locale.US);
        for (String name : getSubjectAltNames(x509Certificate, 2)) {
            if (matchesHostname(lOWER_CASE_LOCALE2, name)) {
                return true;
            }
        }
        return false;
    }

    public final boolean matchesIpAddress(String string, X509Certificate x509Certificate) {
        List<String> addresses = getSubjectAltNames(x509Certificate, 7);
        int size = addresses.size();
        for (int i = 0; i < size; i++) {
            // Only differences in letter case are tolerated; any other difference in how an
            // address is written makes it a mismatch.
            if (string.equalsIgnoreCase(addresses.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verify(String string, SSLSession sSLSession) {
        try {
            // Element 0 of the peer chain is the server's own certificate; an unverified peer
            // raises an SSLException, which is reported as a mismatch.
            return this.matchesCertificate(string, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException sSLException) {
            return false;
        }
    }
}
