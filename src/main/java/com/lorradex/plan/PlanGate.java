package com.lorradex.plan;

import com.lorradex.annotation.Attributes;
import com.lorradex.core.AppContext;

import org.json.JSONArray;
import org.json.JSONObject;

@Attributes(values = {0,1,1221,39})
public abstract class PlanGate {

    /**
     * 判断指定类型是否出现在任一配置的 valid_type 列表中
     * @param type 类型值
     * @return true: 至少一个配置包含该类型; false: 都不包含
     */
    public static boolean isAllowed(int type) {

        JSONObject plan = AppContext.getInstance().getPlanConfig();
        JSONObject logic = AppContext.getInstance().getLogicConfig();
        boolean planValid    = isTypeValid(plan,  type);
        boolean logicValid   = isTypeValid(logic, type);

        return !planValid || !logicValid;
    }

    /**
     * 判断当前计划配置的 valid_type 列表中是否不包含该类型
     */
    private boolean isBlocked(int type) {
        return isTypeValid(getPlanConfig(), type);
    }

    /**
     * 获取当前配置中的 plan 值
     * @return plan 值，配置为空时返回 0
     */
    public int getPlan() {
        JSONObject config = getPlanConfig();
        
        if (config != null) {
            double value = config.optDouble("value", 0.0);
            int plan = config.optInt("plan");

            // plan 为 1 且 value 为 0 时视为无计划
            return plan == 1 ? (value == 0.0 ? 0 : 1) : plan;
        }

        return 0;
    }

    /**
     * 根据 plan 值和规则决定是否替换当前 plan
     */
    public void applyPlanIfAllowed(int type) {
        int planCandidate = getPlan();
        if (planCandidate == 0 || isLocked() || isRestricted() || isBlocked(type)) return;

        setPlan(planCandidate);
    }

    public boolean isPlanAvailable(int type) {
        int planCandidate = getPlan();
        if (planCandidate == 0) return false;

        if (isLocked()) return false;
        if (isRestricted()) return false;
        if (isBlocked(type)) return false;

        return isValidType(planCandidate);
    }

    /**
     * 判断指定类型是否不在配置的 valid_type 列表中
     * @param config   配置
     * @param type 类型值
     * @return true: 不在列表中或列表为空; false: 在列表中
     */
    private static boolean isTypeValid(JSONObject config, int type) {

        if (config == null) return true;

        JSONArray validTypes = config.optJSONArray("valid_type");
        if (validTypes == null || validTypes.length() == 0) return true;

        for (int i = 0; i < validTypes.length(); i++) {
            if (type == validTypes.optInt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将计算后的值钳制在范围 [minValue, maxValue] 内
     * @param value  计算后的原始值
     */
    public static double clampValue(double value, JSONObject config) {
        double minValue = config.optDouble("min_value", -1.0);
        double maxValue = config.optDouble("max_value", 1.0);
        if (value > maxValue) return maxValue;
        if (value < minValue) return minValue;
        return value;
    }

    /**
     * 获取当前计划配置
     */
    public abstract JSONObject getPlanConfig();

    /**
     * 是否锁定
     * @return true: 锁定; false: 不锁定
     */
    public abstract boolean isLocked();
    /**
     * 是否限制
     * @return true: 限制; false: 不限制
     */
    public abstract boolean isRestricted();
    /**
     * 是否有效
     * @param plan
     * @return true: 有效; false: 无效
     */
    public abstract boolean isValidType(int plan);
    /**
     * 设置计划
     * @param value 计划值
     */
    public abstract void setPlan(int value);
}
