/*
 * Configures a commons-net SocketClient so that connect with a host and no port uses port 19, and
 * exposes the input stream of the connected socket.
 */
package app.udp;

import java.io.InputStream;

import org.apache.commons.net.SocketClient;

/**
 * 默认端口为 19 的客户端配置
 */
public final class ReceiveConfig extends SocketClient {

    public static final int CODE_19_B = 19;
    public static final int CODE_11 = 11;
    public static final int CODE_15 = 15;
    public static final int CODE_17 = 17;
    public static final int CODE_19 = 19;

    public ReceiveConfig() {
        _defaultPort_ = CODE_19_B;
    }

    public InputStream getInputStream() {
        return _input_;
    }

}
