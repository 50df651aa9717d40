/*
 * Stand-in for the bike computer's bootloader (DFU mode, advertised as "<name>_U"): part of
 * StandInBikeComputer. It offers the Secure DFU service that Nordic's DFU library looks up and answers
 * its control point as such a bootloader does: the init packet (command object), then the image in
 * data objects, each checked by offset and CRC32 and executed; once the whole image the init packet
 * announced is in, it installs it and restarts as the computer.
 */
package com.melnevel.stubs.device

import com.google.protobuf.CodedInputStream
import com.google.protobuf.WireFormat
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.zip.CRC32

internal class Bootloader(private val state: DeviceState, private val respond: (ByteArray) -> Unit, private val restart: () -> Unit) {
    private val command = ByteArrayOutputStream()
    private val data = ByteArrayOutputStream()
    private var type = COMMAND
    private var executed = 0
    private var receiptEvery = 0
    private var packets = 0
    private var imageSize = -1
    private var imageVersion = 0

    /** A request on the control point: op code, then its parameters (little-endian). */
    fun control(request: ByteArray) {
        val op = request[0].toInt()
        val args = ByteBuffer.wrap(request, 1, request.size - 1).order(ByteOrder.LITTLE_ENDIAN)
        when (op) {
            SELECT -> {
                type = args.get().toInt()
                reply(op, SUCCESS, MAX_OBJECT[type]!!, current().size(), crc(current()))
            }
            RECEIPTS -> reply(op, SUCCESS).also { receiptEvery = args.short.toInt() and 0xFFFF; packets = 0 }
            CREATE -> {
                type = args.get().toInt()
                if (type == COMMAND) command.reset().also { data.reset(); executed = 0 }
                else data.toByteArray().copyOf(executed).let { data.reset(); data.write(it) }
                reply(op, SUCCESS)
            }
            CHECKSUM -> reply(op, SUCCESS, current().size(), crc(current()))
            EXECUTE -> if (type == COMMAND) {
                if (readInit()) reply(op, SUCCESS) else reply(op, INVALID_OBJECT)
            } else {
                executed = data.size()
                reply(op, SUCCESS)
                if (executed == imageSize) install()
            }
            else -> reply(op, OP_CODE_NOT_SUPPORTED)
        }
    }

    /** A packet of the object being sent. */
    fun packet(bytes: ByteArray) {
        current().write(bytes)
        if (receiptEvery > 0 && ++packets % receiptEvery == 0) reply(CHECKSUM, SUCCESS, current().size(), crc(current()))
    }

    private fun current() = if (type == COMMAND) command else data

    private fun crc(bytes: ByteArrayOutputStream): Int = CRC32().apply { update(bytes.toByteArray()) }.value.toInt()

    private fun reply(op: Int, status: Int, vararg values: Int) =
        respond(ByteBuffer.allocate(3 + 4 * values.size).order(ByteOrder.LITTLE_ENDIAN).put(RESPONSE).put(op.toByte()).put(status.toByte())
            .apply { values.forEach { putInt(it) } }.array())

    /**
     * The init packet as the package's .dat holds it (a protobuf Packet: command 1 or signed command 2 holding
     * command 1; the command's init 2; the init's firmware version 1 and application size 7).
     */
    private fun readInit(): Boolean {
        val packet = field(command.toByteArray(), 1) ?: field(command.toByteArray(), 2)?.let { field(it, 1) } ?: return false
        val init = field(packet, 2) ?: return false
        imageVersion = varint(init, 1) ?: 0
        imageSize = varint(init, 7) ?: return false
        return true
    }

    private fun install() {
        state.bleImage = data.toByteArray()
        state.version = state.version.toBuilder().setMainBootVer(imageVersion).build()
        state.inDfu = false
        restart()
    }

    private fun field(bytes: ByteArray, number: Int): ByteArray? = fields(bytes)[number] as? ByteArray
    private fun varint(bytes: ByteArray, number: Int): Int? = (fields(bytes)[number] as? Long)?.toInt()

    private fun fields(bytes: ByteArray): Map<Int, Any> {
        val input = CodedInputStream.newInstance(bytes)
        val fields = mutableMapOf<Int, Any>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) return fields
            when (WireFormat.getTagWireType(tag)) {
                WireFormat.WIRETYPE_VARINT -> fields[WireFormat.getTagFieldNumber(tag)] = input.readUInt64()
                WireFormat.WIRETYPE_LENGTH_DELIMITED -> fields[WireFormat.getTagFieldNumber(tag)] = input.readByteArray()
                else -> input.skipField(tag)
            }
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb")
        val CONTROL_POINT: UUID = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50")
        val PACKET: UUID = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50")

        const val COMMAND = 1
        const val DATA = 2
        private val MAX_OBJECT = mapOf(COMMAND to 512, DATA to 4096)
        private const val CREATE = 1
        private const val RECEIPTS = 2
        private const val CHECKSUM = 3
        private const val EXECUTE = 4
        private const val SELECT = 6
        private const val RESPONSE: Byte = 0x60
        private const val SUCCESS = 1
        private const val OP_CODE_NOT_SUPPORTED = 2
        private const val INVALID_OBJECT = 5
    }
}
