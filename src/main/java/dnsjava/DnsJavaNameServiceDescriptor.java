/*
 * Exposes a Java name service provider named "dnsjava" of type "dns" through the
 * sun.net.spi.nameservice descriptor interface. Each createNameService call returns a new
 * DnsJavaNameService instance.
 */
package dnsjava;

import sun.net.spi.nameservice.NameService;
import sun.net.spi.nameservice.NameServiceDescriptor;

/**
 * Service provider class for name service
 */
public class DnsJavaNameServiceDescriptor implements NameServiceDescriptor {

    public DnsJavaNameServiceDescriptor() {
    }

    @Override
    public String getProviderName() {
        return "dnsjava";
    }

    @Override
    public String getType() {
        return "dns";
    }

    @Override
    public NameService createNameService() {
        return new DnsJavaNameService();
    }

}
