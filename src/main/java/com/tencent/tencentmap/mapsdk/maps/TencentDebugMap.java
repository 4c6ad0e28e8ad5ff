/*
 * Declares the debug surface of the map: debug commands passed as a Bundle, and a typed logger
 * configuration. Logger settings are kept as key/value entries in an OptionsModel (Impl), with
 * keys taken from the Attribute enums. The builders write into one Impl instance, and build()
 * returns that same instance. EngineLoggerOptions.Builder adds frame-display entries to the same
 * store and narrows return types so that chained calls stay on the subclass. The top-level Builder
 * copies a built logger's data into a TencentMapOptions, which is what the map is given.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.models.IKVOptionsModel;
import com.tencent.gaya.foundation.api.comps.models.OptionsModel;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.tools.KVMap;

import java.lang.ref.WeakReference;

public interface TencentDebugMap extends TencentMap {

    /**
     * Same as Companion.newMapOptions(); each call returns a new Builder with its own
     * TencentMapOptions.
     */
    static Builder newMapOptions() {
        return new Builder();
    }

    /**
     * 通过 Bundle 数据向底层传达调试指令
     */
    void develop(Bundle bundle);

    /**
     * 设置底层 Logger 模块参数
     */
    void setEngineLogger(LoggerOptions options);

    /**
     * TencentMapLogger 的配置选项
     */
    interface LoggerOptions extends IKVOptionsModel {

        /**
         * Gives the base logger builder; frame settings need EngineLoggerOptions.Companion
         * instead.
         */
        class Companion {
            /**
             * 创建 Builder
             */
            public static Builder newBuilder() {
                return new Builder();
            }
        }

        /**
         * Logger 的配置项
         */
        enum Attribute implements KVMap.KVAttributes {
            /**
             * Logger 开关<p>
             * [y] 特征参数: Boolean
             */
            ENABLE,
            /**
             * [y] 特征参数: int
             * 控制发送到引擎中日志数据的最大数量. 使用范围为 [20, ...]
             */
            ENGINE_SIZE_LIMIT,
            /**
             * [y] 特征参数: int
             * 控制发送到引擎中日志数据的发送频率. 使用范围为 [1, ...]
             */
            ENGINE_TIME_LIMIT,
            /**
             * 是否输出到文件<p>
             * [y] 特征参数: Boolean
             */
            ENABLE_TO_FILE,
            /**
             * 是否输出到 Console<p>
             * [y] 特征参数: Boolean
             */
            ENABLE_TO_CONSOLE,
            /**
             * 控制 Logger Level<p>
             * [y] 特征参数: {@link Level}
             */
            LEVEL,
            /**
             * 限定 Tag<p>
             * [y] 特征参数: String[]
             */
            TAGS,
            /**
             * 自定义输出回调<p>
             * [n] 特征参数: WeakReference<Logger.Options.LogCallback>
             */
            OUT_HANDLE_CLASS;

            /**
             * The key is the enum's binary class name, then '#', then the constant name, for
             * example
             * com.tencent.tencentmap.mapsdk.maps.TencentDebugMap$LoggerOptions$Attribute#ENABLE,
             * so the same constant name in another Attribute enum gives a different key.
             */
            @Override
            public final String keyName() {
                return Attribute.class.getName() + "#" + name();
            }
        }

        /**
         * 日志等级, 参考自 Android Log
         * {@link Log#VERBOSE}
         * {@link Log#DEBUG}
         * {@link Log#INFO}
         * {@link Log#WARN}
         * {@link Log#ERROR}
         */
        enum Level {
            Verbose(Log.VERBOSE),
            Debug(Log.DEBUG),
            Info(Log.INFO),
            Warn(Log.WARN),
            Error(Log.ERROR),
            Fatal(Log.ASSERT),
            /**
             * None uses 0, which is none of the Android Log priorities (those run from VERBOSE to
             * ASSERT), so it stands for no level and is also the fallback of fromAndroidLogLevel.
             */
            None(0);

            int logLevel;

            Level(int logLevel) {
                this.logLevel = logLevel;
            }

            /**
             * A linear search over values(); an int that matches no constant, such as 1 or 8,
             * gives None, and so does 0.
             */
            public static Level fromAndroidLogLevel(int androidLogLevel) {
                for (Level level : Level.values()) {
                    if (level.logLevel == androidLogLevel) {
                        return level;
                    }
                }
                return None;
            }

            public final int toAndroidLogLevel() {
                return logLevel;
            }
        }

        /**
         * Every setter writes into the single Impl in thisOptions and returns this for chaining;
         * build() hands out that same Impl, so setter calls made after build() still change the
         * returned options.
         */
        class Builder implements IBuilder<LoggerOptions> {

            /**
             * Package-visible so that EngineLoggerOptions.Builder writes its frame entries into
             * this same Impl.
             */
            Impl thisOptions = new Impl();

            /**
             * 日志开关
             */
            public Builder enable(boolean enable) {
                thisOptions.asBundle().set(Attribute.ENABLE, enable);
                return this;
            }

            /**
             * 控制日志发送到引擎的频率。
             * <p>
             * {@code sizeLimit} 最小为 20, {@code timeLimit} 最小为 1
             */
            public Builder engineSizeTimeLimit(int sizeLimit, int timeLimit) {
                // Values are clamped rather than rejected: a sizeLimit of 5 becomes 20, a
                // timeLimit of 0 or -3 becomes 1, and sizeLimit 50 with timeLimit 2 pass
                // unchanged; both entries are always written together.
                if (sizeLimit < 20) sizeLimit = 20;
                if (timeLimit <= 0) timeLimit = 1;

                thisOptions.asBundle().set(Attribute.ENGINE_SIZE_LIMIT, sizeLimit);
                thisOptions.asBundle().set(Attribute.ENGINE_TIME_LIMIT, timeLimit);
                return this;
            }

            /**
             * 设置日志等级
             */
            public Builder level(Level forLevel) {
                thisOptions.asBundle().set(Attribute.LEVEL, forLevel);
                return this;
            }

            /**
             * 设置输出到用户自定义, 注意会持有该对象的弱引用
             */
            public Builder outHandler(Logger.Options.LogCallback out) {
                // Stored with setObj inside a WeakReference, so the store does not keep the
                // callback alive; the caller must hold a strong reference for as long as output
                // should reach it.
                thisOptions.asBundle().setObj(Attribute.OUT_HANDLE_CLASS, new WeakReference<Logger.Options.LogCallback>(out));
                return this;
            }

            /**
             * 设置特定的 Tag
             */
            public Builder tags(String[] tags) {
                thisOptions.asBundle().set(Attribute.TAGS, tags);
                return this;
            }

            /**
             * 输出到控制台
             */
            public Builder toConsole(boolean console) {
                thisOptions.asBundle().set(Attribute.ENABLE_TO_CONSOLE, console);
                return this;
            }

            /**
             * 输出到文件
             */
            public Builder toFile(boolean file) {
                thisOptions.asBundle().set(Attribute.ENABLE_TO_FILE, file);
                return this;
            }

            /**
             * @return 得到 LoggerOptions
             */
            @Override
            public LoggerOptions build() {
                return thisOptions;
            }
        }
    }

    /**
     * 引擎日志配置
     */
    interface EngineLoggerOptions extends LoggerOptions {

        class Companion{
            /**
             * 创建 Builder
             */
            public static Builder newBuilder() {
                return new Builder();
            }
        }


        /**
         * Logger 引擎日志：帧
         */
        enum Attribute implements KVMap.KVAttributes {
            /**
             * 开启帧信息<p>
             * [y] 特征参数: Boolean
             */
            ENABLE_FRAME,
            /**
             * 帧信息展示位置<p>
             * [n] 特征参数: Point
             */
            FRAME_POS,
            /**
             * 帧信息展示透明度.<p>
             * [n] 特征参数: float
             */
            FRAME_ALPHA,
            /**
             * 帧信息展示字体大小<p>
             * [n] 特征参数: int
             */
            FRAME_FONT_SIZE,
            /**
             * 帧信息展示字体色值<p>
             * [n] 特征参数: int
             */
            FRAME_FONT_COLOR;

            /**
             * Gives keys such as
             * com.tencent.tencentmap.mapsdk.maps.TencentDebugMap$EngineLoggerOptions$Attribute#FRAME_POS,
             * which never equal the LoggerOptions keys, so both sets can live in one store.
             */
            @Override
            public final String keyName() {
                return EngineLoggerOptions.Attribute.class.getName() + "#" + name();
            }
        }

        /**
         * 建造者模式
         */
        class Builder extends LoggerOptions.Builder{

            /**
             * 展示帧信息
             */
            public Builder enableFrame(boolean enableFrame, Point position, float alpha, int fontColor, int fontSize) {
                // Each call writes all five frame entries at once; no single frame setting can be
                // changed without passing the other four again.
                thisOptions.asBundle().set(Attribute.ENABLE_FRAME, enableFrame);
                thisOptions.asBundle().set(Attribute.FRAME_POS, position);
                thisOptions.asBundle().set(Attribute.FRAME_ALPHA, alpha);
                thisOptions.asBundle().set(Attribute.FRAME_FONT_COLOR, fontColor);
                thisOptions.asBundle().set(Attribute.FRAME_FONT_SIZE, fontSize);
                return this;
            }

            /**
             * These overrides only call super and narrow the return type, so enableFrame can
             * follow them in a chain; engineSizeTimeLimit is not overridden, so after it the chain
             * falls back to the base Builder type.
             */
            @Override
            public Builder enable(boolean enable) {
                super.enable(enable);
                return this;
            }

            @Override
            public Builder level(LoggerOptions.Level forLevel) {
                super.level(forLevel);
                return this;
            }

            @Override
            public Builder outHandler(Logger.Options.LogCallback out) {
                super.outHandler(out);
                return this;
            }

            @Override
            public Builder tags(String[] tags) {
                super.tags(tags);
                return this;
            }

            @Override
            public Builder toConsole(boolean console) {
                super.toConsole(console);
                return this;
            }

            @Override
            public Builder toFile(boolean file) {
                super.toFile(file);
                return this;
            }

            /**
             * The result is the shared Impl, which implements LoggerOptions but not
             * EngineLoggerOptions, so frame settings are available only as entries in its
             * key/value data.
             */
            @Override
            public LoggerOptions build() {
                return super.build();
            }
        }
    }

     /**
      * A plain OptionsModel holding the key/value bundle that the logger builders fill; it adds no
      * members of its own.
      */
     class Impl extends OptionsModel implements LoggerOptions {

    }

    class Builder implements IBuilder<TencentMapOptions> {
        TencentMapOptions thisMapOptions = new TencentMapOptions();

        public Builder setEngineLogger(LoggerOptions loggerOptions) {
            // Only the logger's data entries are carried over, not the LoggerOptions object, so
            // the map side reads logger settings by their Attribute keys.
            thisMapOptions.data().copyFrom(loggerOptions.data());
            return this;
        }

        @Override
        public TencentMapOptions build() {
            return thisMapOptions;
        }
    }

    class Companion {
        /**
         * The same factory as the static newMapOptions() of the interface.
         */
        public static Builder newMapOptions() {
            return new Builder();
        }
    }
}
