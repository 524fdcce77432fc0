package unnamed

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * Sends a Wake-on-LAN magic packet: 6 bytes of 0xFF, then the 6 bytes of the MAC address 16
 * times, as one UDP datagram. target is (MAC, host address, subnet mask); the packet goes to the
 * host's broadcast address for that mask (the host itself for 255.255.255.255), or straight to the
 * host on an emulator, where broadcasts don't leave the device.
 */
class WakeOnLan(
    private val target: Triple<String, String, String>,
    private val isEmulator: Boolean,
    private val port: String
) {

    fun wakeOnLan() {
        val (macAddress, hostAddress, ipMask) = target
        val macBytes = macAddress.split(':', '-').map { it.toInt(16).toByte() }
        val packet = ByteArray(6 + 16 * macBytes.size)
        for (i in 0 until 6) {
            packet[i] = 0xFF.toByte()
        }
        for (i in 6 until packet.size step macBytes.size) {
            macBytes.toByteArray().copyInto(packet, i)
        }
        val address = if (isEmulator || ipMask.isEmpty()) {
            InetAddress.getByName(hostAddress)
        } else {
            broadcastAddress(hostAddress, ipMask)
        }
        DatagramSocket().use { socket ->
            socket.broadcast = true
            socket.send(DatagramPacket(packet, packet.size, address, port.toInt()))
        }
    }

    private fun broadcastAddress(hostAddress: String, ipMask: String): InetAddress {
        val host = InetAddress.getByName(hostAddress).address
        val mask = InetAddress.getByName(ipMask).address
        val broadcast = ByteArray(4) { i -> (host[i].toInt() or mask[i].toInt().inv()).toByte() }
        return InetAddress.getByAddress(broadcast)
    }
}
