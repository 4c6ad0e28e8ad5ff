/*
 * Carries nine endpoint URL strings as a Jce struct so they can be serialized to and from the Jce
 * tagged binary stream. The no-argument constructor fills every field with a built-in URL, and the
 * nine-argument constructor takes all of them from the caller. writeTo emits each non-null string
 * under its own numeric tag, and readFrom reads the same tags back, so both methods must give each
 * field the same tag. display and displaySimple render the fields for logging in that tag order,
 * and equals compares them one by one.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class JCUrlConfig extends JceStruct implements Cloneable {
    /**
     * Wire tags are drive_route_url 0, drive_traffic_url 1, upload_location_url 2, walk_route_url
     * 3, action_url 4, reflux_url 5, replaced_enlarged_map_url 6, toll_station_url 7 and
     * traffic_light_url 8. These declarations are alphabetical and do not follow that order.
     */
    public String action_url;
    public String drive_route_url;
    public String drive_traffic_url;
    public String reflux_url;
    public String replaced_enlarged_map_url;
    public String toll_station_url;
    public String traffic_light_url;
    public String upload_location_url;
    public String walk_route_url;

    /**
     * Every field starts non-null, so writeTo on a freshly built instance emits all nine tags.
     * These values last only until readFrom, which assigns every field whatever the stream returns
     * for its tag.
     */
    public JCUrlConfig() {
        this.drive_route_url = "https://api.example/nav/route";
        this.drive_traffic_url = "https://api.example/nav/traffic";
        this.upload_location_url = "https://api.example/nav/trackupload";
        this.walk_route_url = "https://api.example/nav/walk";
        this.action_url = "https://api.example/nav/actionupload";
        this.reflux_url = "https://login.example";
        this.replaced_enlarged_map_url = "https://tiles.example";
        this.toll_station_url = "https://api.example/nav/etctoll";
        this.traffic_light_url = "https://api.example/nav/traffic/light_sync";
    }

    /**
     * Returns the name without the Java package in front; fullClassName returns the qualified
     * form.
     */
    public final String className() {
        return "tx_opensdk_protocol.JCUrlConfig";
    }

    /**
     * Delegates to the superclass clone; the catch turns a CloneNotSupportedException into a null
     * return instead of an exception, so callers must expect null in that case.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes each field with its label into sb at indent level i, in tag order 0 to 8 rather than
     * declaration order. A new field belongs at its tag position so the dump keeps matching the
     * wire layout.
     */
    public final void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.drive_route_url, "drive_route_url");
        jceDisplayer.display(this.drive_traffic_url, "drive_traffic_url");
        jceDisplayer.display(this.upload_location_url, "upload_location_url");
        jceDisplayer.display(this.walk_route_url, "walk_route_url");
        jceDisplayer.display(this.action_url, "action_url");
        jceDisplayer.display(this.reflux_url, "reflux_url");
        jceDisplayer.display(this.replaced_enlarged_map_url, "replaced_enlarged_map_url");
        jceDisplayer.display(this.toll_station_url, "toll_station_url");
        jceDisplayer.display(this.traffic_light_url, "traffic_light_url");
    }

    /**
     * Compact form without labels: every call but the last passes true and the last passes false.
     * A field added after traffic_light_url needs the flags shifted so that only the final call
     * passes false.
     */
    public final void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.drive_route_url, true);
        jceDisplayer.displaySimple(this.drive_traffic_url, true);
        jceDisplayer.displaySimple(this.upload_location_url, true);
        jceDisplayer.displaySimple(this.walk_route_url, true);
        jceDisplayer.displaySimple(this.action_url, true);
        jceDisplayer.displaySimple(this.reflux_url, true);
        jceDisplayer.displaySimple(this.replaced_enlarged_map_url, true);
        jceDisplayer.displaySimple(this.toll_station_url, true);
        jceDisplayer.displaySimple(this.traffic_light_url, false);
    }

    /**
     * The objects are equal only when all nine strings match pairwise through JceUtil.equals,
     * checked in tag order and stopping at the first mismatch; a null argument gives false.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof JCUrlConfig)) {
            return false;
        }
        JCUrlConfig config = (JCUrlConfig) obj;
        return JceUtil.equals(this.drive_route_url, config.drive_route_url) && JceUtil.equals(this.drive_traffic_url, config.drive_traffic_url) && JceUtil.equals(this.upload_location_url, config.upload_location_url) && JceUtil.equals(this.walk_route_url, config.walk_route_url) && JceUtil.equals(this.action_url, config.action_url) && JceUtil.equals(this.reflux_url, config.reflux_url) && JceUtil.equals(this.replaced_enlarged_map_url, config.replaced_enlarged_map_url) && JceUtil.equals(this.toll_station_url, config.toll_station_url) && JceUtil.equals(this.traffic_light_url, config.traffic_light_url);
    }

    public final String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.JCUrlConfig";
    }

    public final String getAction_url() {
        return this.action_url;
    }

    public final String getDrive_route_url() {
        return this.drive_route_url;
    }

    public final String getDrive_traffic_url() {
        return this.drive_traffic_url;
    }

    public final String getReflux_url() {
        return this.reflux_url;
    }

    public final String getReplaced_enlarged_map_url() {
        return this.replaced_enlarged_map_url;
    }

    public final String getToll_station_url() {
        return this.toll_station_url;
    }

    public final String getTraffic_light_url() {
        return this.traffic_light_url;
    }

    public final String getUpload_location_url() {
        return this.upload_location_url;
    }

    public final String getWalk_route_url() {
        return this.walk_route_url;
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each field is read by its tag with the required flag false, so the stream is not required to
     * carry any particular tag. Every field is overwritten with the stream's result, including
     * fields whose tag the stream lacks, so constructor defaults do not survive this call on their
     * own.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.drive_route_url = jceInputStream.readString(0, false);
        this.drive_traffic_url = jceInputStream.readString(1, false);
        this.upload_location_url = jceInputStream.readString(2, false);
        this.walk_route_url = jceInputStream.readString(3, false);
        this.action_url = jceInputStream.readString(4, false);
        this.reflux_url = jceInputStream.readString(5, false);
        this.replaced_enlarged_map_url = jceInputStream.readString(6, false);
        this.toll_station_url = jceInputStream.readString(7, false);
        this.traffic_light_url = jceInputStream.readString(8, false);
    }

    /**
     * Setters store the value as given, including null; writeTo skips a null field, so that field
     * is absent from the next serialized form.
     */
    public final void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public final void setDrive_route_url(String drive_route_url) {
        this.drive_route_url = drive_route_url;
    }

    public final void setDrive_traffic_url(String drive_traffic_url) {
        this.drive_traffic_url = drive_traffic_url;
    }

    public final void setReflux_url(String reflux_url) {
        this.reflux_url = reflux_url;
    }

    public final void setReplaced_enlarged_map_url(String replaced_enlarged_map_url) {
        this.replaced_enlarged_map_url = replaced_enlarged_map_url;
    }

    public final void setToll_station_url(String toll_station_url) {
        this.toll_station_url = toll_station_url;
    }

    public final void setTraffic_light_url(String traffic_light_url) {
        this.traffic_light_url = traffic_light_url;
    }

    public final void setUpload_location_url(String upload_location_url) {
        this.upload_location_url = upload_location_url;
    }

    public final void setWalk_route_url(String walk_route_url) {
        this.walk_route_url = walk_route_url;
    }

    /**
     * Each string is copied into a local, null-checked and then written; only non-null fields are
     * emitted, so an instance with every field null writes nothing. Example: a default-constructed
     * instance after setReflux_url(null) writes tags 0 to 4 and 6 to 8 and leaves out tag 5.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        String drive_route_url = this.drive_route_url;
        if (drive_route_url != null) {
            jceOutputStream.write(drive_route_url, 0);
        }
        String drive_traffic_url = this.drive_traffic_url;
        if (drive_traffic_url != null) {
            jceOutputStream.write(drive_traffic_url, 1);
        }
        String upload_location_url = this.upload_location_url;
        if (upload_location_url != null) {
            jceOutputStream.write(upload_location_url, 2);
        }
        String walk_route_url = this.walk_route_url;
        if (walk_route_url != null) {
            jceOutputStream.write(walk_route_url, 3);
        }
        String action_url = this.action_url;
        if (action_url != null) {
            jceOutputStream.write(action_url, 4);
        }
        String reflux_url = this.reflux_url;
        if (reflux_url != null) {
            jceOutputStream.write(reflux_url, 5);
        }
        String replaced_enlarged_map_url = this.replaced_enlarged_map_url;
        if (replaced_enlarged_map_url != null) {
            jceOutputStream.write(replaced_enlarged_map_url, 6);
        }
        String toll_station_url = this.toll_station_url;
        if (toll_station_url != null) {
            jceOutputStream.write(toll_station_url, 7);
        }
        String traffic_light_url = this.traffic_light_url;
        if (traffic_light_url != null) {
            jceOutputStream.write(traffic_light_url, 8);
        }
    }

    /**
     * Assigns each argument to the field of the same name. The parameter order is tag order 0 to
     * 8, not declaration order, so positional arguments must follow that sequence.
     */
    public JCUrlConfig(String drive_route_url, String drive_traffic_url, String upload_location_url, String walk_route_url, String action_url, String reflux_url, String replaced_enlarged_map_url, String toll_station_url, String traffic_light_url) {
        this.drive_route_url = drive_route_url;
        this.drive_traffic_url = drive_traffic_url;
        this.upload_location_url = upload_location_url;
        this.walk_route_url = walk_route_url;
        this.action_url = action_url;
        this.reflux_url = reflux_url;
        this.replaced_enlarged_map_url = replaced_enlarged_map_url;
        this.toll_station_url = toll_station_url;
        this.traffic_light_url = traffic_light_url;
    }
}
