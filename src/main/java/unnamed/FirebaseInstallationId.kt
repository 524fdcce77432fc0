/*
 * Holds an installation id and an auth token, both nullable.
 */
package unnamed

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
