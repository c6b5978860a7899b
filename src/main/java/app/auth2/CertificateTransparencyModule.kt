/*
 * Creates one CertificateTransparencyLogger with each module instance.
 */
package app.auth2

class CertificateTransparencyModule {

    val logger = CertificateTransparencyLogger()
}
