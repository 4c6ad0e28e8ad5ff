/*
 * Carries host app, device, developer and SDK settings as a JCE struct that can be encoded to and
 * decoded from a tagged binary stream. Each field owns a fixed tag from 0 to 14. writeTo emits the
 * fields in tag order and skips null references, and readFrom reads every tag back as optional,
 * using the static cache objects as type templates for the list and the nested struct. display and
 * displaySimple render the same fields for debugging, and equals compares them all. Renumbering a
 * tag or changing a field type breaks compatibility with data encoded by the other side.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * The Class AppInfo.
 */
public final class AppInfo extends JceStruct implements Cloneable {

    /**
     * 导航核心路径
     */
    public String nav_core_path_;

    /**
     * 宿主的版本名称
     */
    public String app_ver_;

    /**
     * 开放 SDK 的版本号
     */
    public String sdk_ver_;

    /**
     * 操作系统的版本
     */
    public String os_ver_;

    /**
     * 操作系统的名称
     */
    public String platform_;

    /**
     * 设备的型号
     */
    public String machine_model_;

    /**
     * 设备的 QIMEI 标识
     */
    public String qimei_;

    /**
     * 国内的 Android 设备使用QIMEI版本 36
     */
    public String qimei36_;

    /**
     * 设备标识
     */
    public String device_id_;

    /**
     * 开发者密钥
     */
    public String developer_key_;

    /**
     * 开发者标识
     */
    public String developer_id_;

    /**
     * 是否同意过隐私协议
     */
    public boolean is_agreed_privacy_;

    /**
     * 调试事件列表
     */
    public java.util.ArrayList<String> debug_events_;

    /**
     * 开放 SDK 使用的 URL 配置
     */
    public JCUrlConfig url_config;

    /**
     * 调试信息
     */
    public String debug_info_;

    /**
     * Instantiates a new App info.
     */
    public AppInfo() {
        // Strings default to empty rather than null, so writeTo still emits them. debug_events_
        // and url_config stay null, so a freshly built instance encodes only tags 0 to 11 and 14.
        nav_core_path_ = "";
        app_ver_ = "";
        sdk_ver_ = "";
        os_ver_ = "";
        platform_ = "";
        machine_model_ = "";
        qimei_ = "";
        qimei36_ = "";
        device_id_ = "";
        developer_key_ = "";
        developer_id_ = "";
        // Privacy agreement defaults to true, and because the boolean is always written, a default
        // instance always encodes tag 11 as true.
        is_agreed_privacy_ = true;
        debug_events_ = null;
        url_config = null;
        debug_info_ = "";
    }

    /**
     * Instantiates a new App info.
     *
     * @param nav_core_path_     the _nav _core _path
     * @param app_ver_           the _app _ver
     * @param sdk_ver_           the _sdk _ver
     * @param os_ver_            the _os _ver
     * @param platform_          the _platform
     * @param machine_model_     the _machine _model
     * @param qimei_             the _qimei
     * @param qimei36_           the _qimei 36
     * @param device_id_         the _device _id
     * @param developer_key_     the _developer _key
     * @param developer_id_      the _developer _id
     * @param is_agreed_privacy_ the _is _agreed _privacy
     * @param debug_events_      the _debug _events
     * @param url_config         the url _config
     * @param debug_info_        the _debugInfo
     */
    public AppInfo(String nav_core_path_, String app_ver_, String sdk_ver_, String os_ver_,
                   String platform_, String machine_model_, String qimei_, String qimei36_,
                   String device_id_, String developer_key_, String developer_id_,
                   boolean is_agreed_privacy_, java.util.ArrayList<String> debug_events_,
                   JCUrlConfig url_config, String debug_info_) {
        // References are stored as given, so the caller's debug_events_ list and url_config object
        // are shared with this struct and later changes to them show up here.
        this.nav_core_path_ = nav_core_path_;
        this.app_ver_ = app_ver_;
        this.sdk_ver_ = sdk_ver_;
        this.os_ver_ = os_ver_;
        this.platform_ = platform_;
        this.machine_model_ = machine_model_;
        this.qimei_ = qimei_;
        this.qimei36_ = qimei36_;
        this.device_id_ = device_id_;
        this.developer_key_ = developer_key_;
        this.developer_id_ = developer_id_;
        this.is_agreed_privacy_ = is_agreed_privacy_;
        this.debug_events_ = debug_events_;
        this.url_config = url_config;
        this.debug_info_ = debug_info_;
    }

    /**
     * 下面是公共访问器
     */
    public String getNav_core_path_() {
        return nav_core_path_;
    }

    /**
     * Sets the _nav _core _path.
     *
     * @param nav_core_path_ the new _nav _core _path
     */
    public void setNav_core_path_(String nav_core_path_) {
        this.nav_core_path_ = nav_core_path_;
    }

    /**
     * Gets the _app _ver.
     *
     * @return the _app _ver
     */
    public String getApp_ver_() {
        return app_ver_;
    }

    /**
     * Sets the _app _ver.
     *
     * @param app_ver_ the new _app _ver
     */
    public void setApp_ver_(String app_ver_) {
        this.app_ver_ = app_ver_;
    }

    /**
     * Gets the _sdk _ver.
     *
     * @return the _sdk _ver
     */
    public String getSdk_ver_() {
        return sdk_ver_;
    }

    /**
     * Sets the _sdk _ver.
     *
     * @param sdk_ver_ the new _sdk _ver
     */
    public void setSdk_ver_(String sdk_ver_) {
        this.sdk_ver_ = sdk_ver_;
    }

    /**
     * Gets the _os _ver.
     *
     * @return the _os _ver
     */
    public String getOs_ver_() {
        return os_ver_;
    }

    /**
     * Sets the _os _ver.
     *
     * @param os_ver_ the new _os _ver
     */
    public void setOs_ver_(String os_ver_) {
        this.os_ver_ = os_ver_;
    }

    /**
     * Gets the _platform.
     *
     * @return the _platform
     */
    public String getPlatform_() {
        return platform_;
    }

    /**
     * Sets the _platform.
     *
     * @param platform_ the new _platform
     */
    public void setPlatform_(String platform_) {
        this.platform_ = platform_;
    }

    /**
     * Gets the _machine _model.
     *
     * @return the _machine _model
     */
    public String getMachine_model_() {
        return machine_model_;
    }

    /**
     * Sets the _machine _model.
     *
     * @param machine_model_ the new _machine _model
     */
    public void setMachine_model_(String machine_model_) {
        this.machine_model_ = machine_model_;
    }

    /**
     * Gets the _qimei.
     *
     * @return the _qimei
     */
    public String getQimei_() {
        return qimei_;
    }

    /**
     * Sets the _qimei.
     *
     * @param qimei_ the new _qimei
     */
    public void setQimei_(String qimei_) {
        this.qimei_ = qimei_;
    }

    /**
     * Gets the _qimei 36.
     *
     * @return the _qimei 36
     */
    public String getQimei36_() {
        return qimei36_;
    }

    /**
     * Sets the _qimei 36.
     *
     * @param qimei36_ the new _qimei 36
     */
    public void setQimei36_(String qimei36_) {
        this.qimei36_ = qimei36_;
    }

    /**
     * Gets the _device _id.
     *
     * @return the _device _id
     */
    public String getDevice_id_() {
        return device_id_;
    }

    /**
     * Sets the _device _id.
     *
     * @param device_id_ the new _device _id
     */
    public void setDevice_id_(String device_id_) {
        this.device_id_ = device_id_;
    }

    /**
     * Gets the _developer _key.
     *
     * @return the _developer _key
     */
    public String getDeveloper_key_() {
        return developer_key_;
    }

    /**
     * Sets the _developer _key.
     *
     * @param developer_key_ the new _developer _key
     */
    public void setDeveloper_key_(String developer_key_) {
        this.developer_key_ = developer_key_;
    }

    /**
     * Gets the _developer _id.
     *
     * @return the _developer _id
     */
    public String getDeveloper_id_() {
        return developer_id_;
    }

    /**
     * Sets the _developer _id.
     *
     * @param developer_id_ the new _developer _id
     */
    public void setDeveloper_id_(String developer_id_) {
        this.developer_id_ = developer_id_;
    }

    /**
     * Gets the _is _agreed _privacy.
     *
     * @return the _is _agreed _privacy
     */
    public boolean getIs_agreed_privacy_() {
        return is_agreed_privacy_;
    }

    /**
     * Sets the _is _agreed _privacy.
     *
     * @param is_agreed_privacy_ the new _is _agreed _privacy
     */
    public void setIs_agreed_privacy_(boolean is_agreed_privacy_) {
        this.is_agreed_privacy_ = is_agreed_privacy_;
    }

    /**
     * Gets the _debug _events.
     *
     * @return the _debug _events
     */
    public java.util.ArrayList<String> getDebug_events_() {
        // Returns the stored list itself; it is null until it is set or decoded from a stream
        // carrying tag 12.
        return debug_events_;
    }

    /**
     * Sets the _debug _events.
     *
     * @param debug_events_ the new _debug _events
     */
    public void setDebug_events_(java.util.ArrayList<String> debug_events_) {
        // Stores the caller's list itself; passing null makes writeTo leave tag 12 out.
        this.debug_events_ = debug_events_;
    }

    /**
     * Gets the url _config.
     *
     * @return the url _config
     */
    public JCUrlConfig getUrl_config() {
        // Null until set or decoded from tag 13, in which case writeTo omits that tag.
        return url_config;
    }

    /**
     * Sets the url _config.
     *
     * @param url_config the url _config
     */
    public void setUrl_config(com.tencent.opensdk.jce.tx_opensdk_protocol.JCUrlConfig url_config) {
        // Passing null drops tag 13 from the encoded form.
        this.url_config = url_config;
    }

    /**
     * Gets the _debugInfo.
     *
     * @return the _debugInfo
     */
    public String getDebug_info_() {
        return debug_info_;
    }

    /**
     * Sets the _debugInfo.
     *
     * @param debug_info_ the new _debugInfo
     */
    public void setDebug_info_(String debug_info_) {
        this.debug_info_ = debug_info_;
    }

    /*
     * 未定义 KEY，hashCode 固定返回 0
     */
    @Override
    public int hashCode() {
        try {
            // The exception is created and caught right here, so the call never throws; its only
            // side effect is a stack trace printed on every call before the fixed 0 is returned.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean equals(Object myObj) {
        // An argument that is no AppInfo, null included, never compares equal.
        if (!(myObj instanceof AppInfo)) {
            return false;
        }

        com.tencent.opensdk.jce.tx_opensdk_protocol.AppInfo other =
                (com.tencent.opensdk.jce.tx_opensdk_protocol.AppInfo) myObj;
        // All fifteen fields must match under JceUtil.equals, in tag order. The list is compared
        // through its own equals and url_config through JCUrlConfig's. The leading true only keeps
        // each condition on its own line.
        return true
                && JceUtil.equals(this.nav_core_path_, other.nav_core_path_)
                && JceUtil.equals(this.app_ver_, other.app_ver_)
                && JceUtil.equals(this.sdk_ver_, other.sdk_ver_)
                && JceUtil.equals(this.os_ver_, other.os_ver_)
                && JceUtil.equals(this.platform_, other.platform_)
                && JceUtil.equals(this.machine_model_, other.machine_model_)
                && JceUtil.equals(this.qimei_, other.qimei_)
                && JceUtil.equals(this.qimei36_, other.qimei36_)
                && JceUtil.equals(this.device_id_, other.device_id_)
                && JceUtil.equals(this.developer_key_, other.developer_key_)
                && JceUtil.equals(this.developer_id_, other.developer_id_)
                && JceUtil.equals(this.is_agreed_privacy_, other.is_agreed_privacy_)
                && JceUtil.equals(this.debug_events_, other.debug_events_)
                && JceUtil.equals(this.url_config, other.url_config)
                && JceUtil.equals(this.debug_info_, other.debug_info_);
    }

    /**
     * Creates a shallow copy of this object.
     *
     * @return the copy, or null if cloning is not supported
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each optional field is written only when non-null, in ascending tag order, which is the
        // same order readFrom reads them.
        if (null != this.nav_core_path_) {
            _os.write(this.nav_core_path_, 0);
        }
        if (null != this.app_ver_) {
            _os.write(this.app_ver_, 1);
        }
        if (null != this.sdk_ver_) {
            _os.write(this.sdk_ver_, 2);
        }
        if (null != this.os_ver_) {
            _os.write(this.os_ver_, 3);
        }
        if (null != this.platform_) {
            _os.write(this.platform_, 4);
        }
        if (null != this.machine_model_) {
            _os.write(this.machine_model_, 5);
        }
        if (null != this.qimei_) {
            _os.write(this.qimei_, 6);
        }
        if (null != this.qimei36_) {
            _os.write(this.qimei36_, 7);
        }
        if (null != this.device_id_) {
            _os.write(this.device_id_, 8);
        }
        if (null != this.developer_key_) {
            _os.write(this.developer_key_, 9);
        }
        if (null != this.developer_id_) {
            _os.write(this.developer_id_, 10);
        }
        // The primitive boolean has no null state, so it is always written whatever its value.
        _os.write(this.is_agreed_privacy_, 11);
        if (null != this.debug_events_) {
            _os.write(this.debug_events_, 12);
        }
        if (null != this.url_config) {
            _os.write(this.url_config, 13);
        }
        if (null != this.debug_info_) {
            _os.write(this.debug_info_, 14);
        }
    }

    /**
     * Template for reading debug_events_.
     */
    static java.util.ArrayList<String> cache_debug_events_;

    /**
     * Template for reading url_config.
     */
    static JCUrlConfig cache_url_config;

    static {
        // The static block runs once per class load. The one-element list holding an empty string
        // tells the reader that tag 12 is a list of strings, and the list is shared by every
        // readFrom call, so it must not be modified.
        cache_debug_events_ = new java.util.ArrayList<String>();
        cache_debug_events_.add("");
        // An empty JCUrlConfig plays the same template role for tag 13 and is likewise shared
        // across all reads.
        cache_url_config = new JCUrlConfig();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read with the required flag set to false, so a stream that lacks a tag does
        // not make the read fail.
        this.nav_core_path_ = _is.readString(0, false);

        this.app_ver_ = _is.readString(1, false);

        this.sdk_ver_ = _is.readString(2, false);

        this.os_ver_ = _is.readString(3, false);

        this.platform_ = _is.readString(4, false);

        this.machine_model_ = _is.readString(5, false);

        this.qimei_ = _is.readString(6, false);

        this.qimei36_ = _is.readString(7, false);

        this.device_id_ = _is.readString(8, false);

        this.developer_key_ = _is.readString(9, false);

        this.developer_id_ = _is.readString(10, false);

        // The current field value is passed in as the fallback for a missing tag 11, which is true
        // for a default-constructed instance.
        this.is_agreed_privacy_ = _is.read(this.is_agreed_privacy_, 11, false);

        // The cached template supplies the element type. The cast is unchecked because the stream
        // returns a plain Object.
        this.debug_events_ = (java.util.ArrayList<String>) _is.read(cache_debug_events_, 12, false);

        this.url_config = (JCUrlConfig) _is.read(cache_url_config, 13, false);

        // Tag 14 is the last one in use. A new field would take tag 15 and has to be added to
        // writeTo, readFrom, equals and both display methods together.
        this.debug_info_ = _is.readString(14, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name as a label, indented by _level, to give a readable dump.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.nav_core_path_, "nav_core_path_");
        _ds.display(this.app_ver_, "app_ver_");
        _ds.display(this.sdk_ver_, "sdk_ver_");
        _ds.display(this.os_ver_, "os_ver_");
        _ds.display(this.platform_, "platform_");
        _ds.display(this.machine_model_, "machine_model_");
        _ds.display(this.qimei_, "qimei_");
        _ds.display(this.qimei36_, "qimei36_");
        _ds.display(this.device_id_, "device_id_");
        _ds.display(this.developer_key_, "developer_key_");
        _ds.display(this.developer_id_, "developer_id_");
        _ds.display(this.is_agreed_privacy_, "is_agreed_privacy_");
        _ds.display(this.debug_events_, "debug_events_");
        _ds.display(this.url_config, "url_config");
        _ds.display(this.debug_info_, "debug_info_");
    }


    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Writes the values in tag order without names. The true flag adds a separator after a
        // field, and only the last field passes false, so there is no trailing separator.
        _ds.displaySimple(this.nav_core_path_, true);
        _ds.displaySimple(this.app_ver_, true);
        _ds.displaySimple(this.sdk_ver_, true);
        _ds.displaySimple(this.os_ver_, true);
        _ds.displaySimple(this.platform_, true);
        _ds.displaySimple(this.machine_model_, true);
        _ds.displaySimple(this.qimei_, true);
        _ds.displaySimple(this.qimei36_, true);
        _ds.displaySimple(this.device_id_, true);
        _ds.displaySimple(this.developer_key_, true);
        _ds.displaySimple(this.developer_id_, true);
        _ds.displaySimple(this.is_agreed_privacy_, true);
        _ds.displaySimple(this.debug_events_, true);
        _ds.displaySimple(this.url_config, true);
        _ds.displaySimple(this.debug_info_, false);
    }

    @Override
    public java.lang.String className() {
        // className gives the protocol-namespace form, while fullClassName below gives the Java
        // package form; both must follow any rename of the struct.
        return "tx_opensdk_protocol.AppInfo";
    }

    public java.lang.String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.AppInfo";
    }

}
