/*
 * Holds seven on/off switches for the map's 3D immersive rendering and lets callers set them
 * through a fluent Builder. The Builder wraps either a fresh instance or an existing one passed to
 * newBuilder(config). Each setter writes straight into that wrapped object and returns the
 * builder, so build() returns the very same object rather than a copy. Building from an existing
 * config therefore changes it in place, and every holder of that reference sees the new values.
 * equals, hashCode and toString all cover the same seven fields, so two configs are equal exactly
 * when every switch matches.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.Objects;

/**
 * A freshly constructed config has POI dot style and building grow animation on and the other five
 * switches off; both newBuilder() and a Builder given null start from these defaults.
 */
public class New3DImmersiveConfig {

    // 3D兴趣面开关
    private boolean m3DAOIEnable = false;

    // POI点样式
    private boolean mPOIDotStyleEnable = true;

    // 道路名称半透效果
    private boolean mRoadNameTranslucentEnable = false;

    // 切换视图时建筑物碰撞处理
    private boolean mSwitchCameraBuildingCollision = false;

    // 建筑物扩展效果开关
    private boolean mBuildingExtEffectEnable = false;

    // 阴影效果
    private boolean mShadowEnable = false;

    // 建筑物生长动画
    private boolean mBuildingGrowAnimationEnable = true;

    public boolean is3DAOIEnable() {
        return m3DAOIEnable;
    }

    public boolean isPOIDotStyleEnable() {
        return mPOIDotStyleEnable;
    }

    public boolean isRoadNameTranslucentEnable() {
        return mRoadNameTranslucentEnable;
    }

    public boolean isSwitchCameraBuildingCollision() {
        return mSwitchCameraBuildingCollision;
    }

    public boolean isBuildingExtEffectEnable() {
        return mBuildingExtEffectEnable;
    }

    public boolean isShadowEnable() {
        return mShadowEnable;
    }

    public boolean isBuildingGrowAnimationEnable() {
        return mBuildingGrowAnimationEnable;
    }

    public static Builder newBuilder() {
        // Passing null makes the Builder start from a default instance instead of an existing
        // config.
        return newBuilder(null);

    }

    public static Builder newBuilder(New3DImmersiveConfig config) {
        return new Builder(config);
    }


    public static class Builder {
        /**
         * This is final and never replaced, so repeated build() calls on one builder return the
         * same object, and setters called after build() still change that returned object.
         */
        private final New3DImmersiveConfig mNew3DImmersiveConfig;

        public Builder(New3DImmersiveConfig config) {
            if (config == null) {
                mNew3DImmersiveConfig = new New3DImmersiveConfig();
            } else {
                mNew3DImmersiveConfig = config;
            }
        }

        /**
         * No copy or validation happens here; the result is the wrapped instance exactly as the
         * setters left it.
         */
        public New3DImmersiveConfig build() {
            return mNew3DImmersiveConfig;
        }

        public Builder set3DAOIEnable(boolean enable) {
            mNew3DImmersiveConfig.m3DAOIEnable = enable;
            return this;
        }

        public Builder setPOIDotStyleEnable(boolean enable) {
            mNew3DImmersiveConfig.mPOIDotStyleEnable = enable;
            return this;
        }

        public Builder setRoadNameTranslucentEnable(boolean enable) {
            mNew3DImmersiveConfig.mRoadNameTranslucentEnable = enable;
            return this;
        }

        public Builder setSwitchCameraBuildingCollision(boolean enable) {
            mNew3DImmersiveConfig.mSwitchCameraBuildingCollision = enable;
            return this;
        }

        public Builder setBuildingExtEffectEnable(boolean enable) {
            mNew3DImmersiveConfig.mBuildingExtEffectEnable = enable;
            return this;
        }

        public Builder setShadowEnable(boolean enable) {
            mNew3DImmersiveConfig.mShadowEnable = enable;
            return this;
        }

        public Builder setBuildingGrowAnimationEnable(boolean enable) {
            mNew3DImmersiveConfig.mBuildingGrowAnimationEnable = enable;
            return this;
        }
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass() rather than instanceof means a subclass instance never equals a plain
        // config, even when all seven switches match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        New3DImmersiveConfig that = (New3DImmersiveConfig) obj;
        return m3DAOIEnable == that.m3DAOIEnable &&
                mPOIDotStyleEnable == that.mPOIDotStyleEnable &&
                mRoadNameTranslucentEnable == that.mRoadNameTranslucentEnable &&
                mSwitchCameraBuildingCollision == that.mSwitchCameraBuildingCollision &&
                mBuildingExtEffectEnable == that.mBuildingExtEffectEnable &&
                mShadowEnable == that.mShadowEnable &&
                mBuildingGrowAnimationEnable == that.mBuildingGrowAnimationEnable;
    }


    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal configs get equal hash
        // codes. Setters mutate in place, so a config's hash changes whenever a switch does, and
        // it must not be altered while it is used as a hash key.
        return Objects.hash(m3DAOIEnable, mPOIDotStyleEnable, mRoadNameTranslucentEnable,
                mSwitchCameraBuildingCollision, mBuildingExtEffectEnable, mShadowEnable, mBuildingGrowAnimationEnable);
    }

    @Override
    public String toString() {
        return "New3DImmersiveConfig{" +
                "m3DAOIEnable=" + m3DAOIEnable +
                ", mPOIDotStyleEnable=" + mPOIDotStyleEnable +
                ", mRoadNameTranslucentEnable=" + mRoadNameTranslucentEnable +
                ", mSwitchCameraBuildingCollision=" + mSwitchCameraBuildingCollision +
                ", mBuildingExtEffectEnable=" + mBuildingExtEffectEnable +
                ", mShadowEnable=" + mShadowEnable +
                ", mBuildingGrowAnimationEnable=" + mBuildingGrowAnimationEnable +
                '}';
    }
}
