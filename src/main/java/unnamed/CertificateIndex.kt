/*
 * Indexes a set of X.509 certificates by subject name and finds which of them signed a given
 * certificate. Candidates whose subject equals that certificate's issuer are tried in turn, and
 * the first whose public key verifies its signature is returned.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CertificateIndex(vararg certificates: X509Certificate) : CertificateLookup {
    private val certsBySubject: MutableMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (certificate in certificates) {
            val subjectX500Principal = certificate.subjectX500Principal
            // Equal certificates collapse into one set entry. Distinct certificates with the same
            // subject are all kept as candidates.
            certsBySubject.getOrPut(subjectX500Principal) { mutableSetOf() }.add(certificate)
        }
    }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val issuerX500Principal = certificate.issuerX500Principal
        val certificates = certsBySubject[issuerX500Principal] ?: return null

        for (other in certificates) {
            try {
                // verify throws when this key did not make the signature. Any exception just moves
                // on to the next candidate, so null means no candidate verified.
                certificate.verify(other.publicKey)
                return other
            } catch (_: Exception) {
            }
        }

        return null
    }

    /**
     * Equality compares the subject-to-certificates maps by content, so insertion order does not
     * matter.
     */
    override fun equals(other: Any?): Boolean = other === this || other is CertificateIndex && (other.certsBySubject == certsBySubject)


    override fun hashCode(): Int {
        val hash: Int = certsBySubject.hashCode()
        return hash
    }
}
