package app.account.api

import galbedex.lib.net.callback.RespDataCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The parsers that turn the server's decrypted data into what the caller is handed. */
class DecryptedDataParserTest {
    private val callback = object : RespDataCallback<Int> {
        override fun onResponse(isSuccessful: Boolean, code: Int, message: String, data: Int?) {}
    }

    @Test
    fun parsesScalarDataAndKeepsTheCallerCallback() {
        val parser = IntegerParser(callback)
        assertEquals(5, parser.decode("5"))
        assertSame(callback, parser.target)
    }

    @Test(expected = NumberFormatException::class)
    fun dataThatDoesNotFitFailsSoTheCallerIsToldOfTheError() {
        IntegerCallback().decode("not a number")
    }
}
