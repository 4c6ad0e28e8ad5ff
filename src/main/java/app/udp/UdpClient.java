/*
 * Sends zero-length UDP datagrams and receives replies through the socket that
 * DatagramSocketClient opens, so open must be called before either method. One 512-byte buffer and
 * two packet objects are reused by every call.
 */
package app.udp;

import org.apache.commons.net.DatagramSocketClient;
import org.apache.commons.net.util.NetConstants;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * 主要功能：
 * 发送 UDP 数据包到指定地址和端口
 * 接收来自网络的 UDP 响应数据
 */
public final class UdpClient extends DatagramSocketClient {
    public static final int MODE_19_B = 19;
    public static final int MODE_11 = 11;
    public static final int MODE_15 = 15;
    public static final int MODE_17 = 17;
    public static final int MODE_19 = 19;

    public final byte[] buffer = new byte[512];
    public final DatagramPacket receivePacket = new DatagramPacket(buffer, buffer.length);
    /**
     * Its payload is empty, so sendTo always sends a datagram with no data.
     */
    public final DatagramPacket sendPacket = new DatagramPacket(NetConstants.EMPTY_BTYE_ARRAY, 0);

    /**
     * 接收数据包
     */
    public byte[] receivePacketData() throws IOException {
        // Blocks until a datagram arrives; bytes past 512 are discarded, and copying just
        // getLength bytes keeps the result intact when the next receive overwrites buffer.
        _socket_.receive(receivePacket);

        int len = receivePacket.getLength();
        byte[] data = new byte[len];
        System.arraycopy(buffer, 0, data, 0, len);
        return data;
    }

    public void sendToDefaultPort(InetAddress address) throws IOException {
        sendTo(address, ReceiveConfig.CODE_19_B);
    }

    public void sendTo(InetAddress address, int port) throws IOException {
        sendPacket.setAddress(address);
        sendPacket.setPort(port);
        _socket_.send(sendPacket);
    }

}
