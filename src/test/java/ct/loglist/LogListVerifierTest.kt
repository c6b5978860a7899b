package ct.loglist

import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.time.Instant
import java.util.Base64
import loader.FetchFailure
import logmodel.LogListOutcome
import logmodel.RawLogListOutcome
import logmodel.SignatureFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LogListVerifierTest {
    private val signer = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val logKey = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public
    private val verifier = LogListVerifier(signer.public)

    private fun log(state: String, key: String = Base64.getEncoder().encodeToString(logKey.encoded)) =
        """{"description":"a log","log_id":"${logId(key)}","key":"$key","url":"https://ct.example.test/","mmd":86400,"state":$state}"""

    private fun logId(key: String) =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(Base64.getDecoder().decode(key)))

    private fun list(vararg logs: String) =
        """{"version":"1.0","log_list_timestamp":"2024-05-01T00:00:00Z","unknown":1,"operators":[{"name":"Operator A","email":["a@example.test"],"logs":[${logs.joinToString(",")}]}]}"""

    private fun sign(payload: ByteArray, key: PrivateKey = signer.private): ByteArray =
        Signature.getInstance("SHA256withRSA").run { initSign(key); update(payload); sign() }

    private fun verify(json: String, signature: ByteArray? = null): LogListOutcome {
        val payload = json.toByteArray()
        return verifier.verify(RawLogListOutcome.Success(payload, signature ?: sign(payload)))
    }

    @Test
    fun aSignedListGivesItsUsableAndRetiredLogsWithTheirOperator() {
        val outcome = verify(list(
            log("""{"usable":{"timestamp":"2023-01-01T00:00:00Z"}}"""),
            log("""{"pending":{"timestamp":"2023-01-01T00:00:00Z"}}"""),
            log("""{"retired":{"timestamp":"2024-02-01T00:00:00Z"}}"""),
        )).let { it as? LogListOutcome.Valid.Parsed ?: error("$it") }

        assertEquals(Instant.parse("2024-05-01T00:00:00Z"), outcome.timestamp)
        assertEquals(2, outcome.servers.size)
        assertEquals(logKey, outcome.servers[0].key)
        assertNull(outcome.servers[0].validUntil)
        assertEquals(Instant.parse("2024-02-01T00:00:00Z"), outcome.servers[1].validUntil)
        assertTrue(outcome.servers.all { it.operator == "Operator A" })
    }

    @Test
    fun aListSignedByAnotherKeyIsNotParsed() {
        val other = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val json = list(log("""{"usable":{"timestamp":"2023-01-01T00:00:00Z"}}"""))

        val outcome = verify(json, sign(json.toByteArray(), other.private))

        assertEquals(LogListOutcome.Invalid.SignatureFailed(SignatureFailure.NotVerified), outcome)
    }

    @Test
    fun badJsonAndBadKeysAreReportedNotThrown() {
        assertTrue(verify("""{"operators":""") is LogListOutcome.Invalid.JsonBadFormat)

        val badKey = Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3))
        val outcome = verify(list(log("""{"usable":{"timestamp":"2023-01-01T00:00:00Z"}}""", badKey)))
        assertEquals(badKey, (outcome as LogListOutcome.Invalid.InvalidLogKey).key)
    }

    @Test
    fun aFailedFetchKeepsItsCause() {
        val cause = java.io.IOException("offline")

        val outcome = verifier.verify(FetchFailure(cause))

        assertSame(cause, (outcome as LogListOutcome.Invalid.LoadFailed).cause)
        assertSame(LogListOutcome.Invalid.OtherLoadFailure, verifier.verify(object : RawLogListOutcome.Failure() {}))
    }
}
