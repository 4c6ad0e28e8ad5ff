/*
 * Turns a request that comes from the mediation SDK into a request ready to load. It reads a
 * load-info bundle from the SDK request's extra map, validates it, and derives the session,
 * bidding result, placement strategy and unit group from it. Any missing piece sets an error and
 * returns false to stop the chain, while requests without load info pass through untouched. On
 * success it fills the request's mediation fields, and the fromMediation flag it sets makes
 * TimeoutScheduler skip arming its timer.
 */
package com.belrenor.mediation;

import android.os.Bundle;
import android.text.TextUtils;

import com.belrenor.bidding.AdResponse;
import com.belrenor.cache.CacheManager;
import com.belrenor.error.ErrorInfo;
import com.belrenor.filter.UnitGroupFilter;
import com.belrenor.placement.AdConfig;
import com.belrenor.placement.UnitGroupInfo;
import com.belrenor.prefs.ConfigConverter;
import com.belrenor.request.AdRequest;
import com.belrenor.request.RequestInterceptor;
import com.belrenor.sdk.core.bridge.entity.LoadInfoEntity;
import com.belrenor.session.AdSession;
import com.belrenor.util.BundleParser;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MediationRequestFilter extends RequestInterceptor {
   @Override
   public final boolean intercept(AdRequest request) {
      // The extra map may be absent, but whenever load info is found below it is non-null, which
      // is why the later fallback read from it needs no null check.
      Map extraMap;
      if(request.sdmRequest != null) {
         extraMap = request.sdmRequest.getExtraMap();
      } else {
         extraMap = null;
      }

      LoadInfoEntity loadInfo;
      if(extraMap != null && !extraMap.isEmpty()) {
         Object loadData = extraMap.get("sdm_load_data");
         // Only a Bundle under this key is parsed; a missing key or a value of any other type
         // means the request is treated as an ordinary one.
         if(loadData instanceof Bundle) {
            loadInfo = (LoadInfoEntity)BundleParser.parse((Bundle)loadData, LoadInfoEntity.class);
         } else {
            loadInfo = null;
         }
      } else {
         loadInfo = null;
      }

      // Not a mediation request: let the regular load flow continue.
      if(loadInfo == null) {
         return true;
      } else if(!loadInfo.isValid()) {
         // Invalid load info fails with the entity's own validity message appended to the error
         // text, so the cause shows in the error.
         StringBuilder message = new StringBuilder("It's request from mediation sdk, the loadInfoEntity is not valid, fail message:");
         message.append(loadInfo.getValidCheckMessage());
         message.append(".");
         request.setError(ErrorInfo.fromCode("10009", message.toString()));
         return false;
      } else {
         AdSession requestInfo;
         // The session, then the bidding result, are each converted from their entity, and a
         // missing entity or a null conversion ends the request with its own error message.
         if(loadInfo.getRequestInfoEntity() != null) {
            requestInfo = loadInfo.getRequestInfoEntity().convertToBaseAdRequestInfo();
         } else {
            requestInfo = null;
         }

         if(requestInfo == null) {
            request.setError(ErrorInfo.fromCode("10009", "It's request from mediation sdk, the baseAdRequestInfo is not valid."));
            return false;
         } else {
            AdResponse biddingResult;
            if(loadInfo.getBiddingResultInfoEntity() != null) {
               biddingResult = loadInfo.getBiddingResultInfoEntity().converToBiddingResult();
            } else {
               biddingResult = null;
            }

            if(biddingResult == null) {
               request.setError(ErrorInfo.fromCode("10009", "It's request from mediation sdk, the biddingResult is not valid."));
               return false;
            } else {
               CacheManager cacheManager = CacheManager.getInstance();
               AdConfig strategy = cacheManager.load(request.placementId);
               // A cached strategy is preferred; if there is none or it has expired, a JSONObject
               // shipped in the extra map is parsed instead. If that value is absent or of another
               // type, an expired cached strategy is kept and still passes the null check below.
               if(strategy == null || strategy.isExpired()) {
                  Object strategyObject = extraMap.get("sdm_placement_strategy_obj");
                  if(strategyObject instanceof JSONObject) {
                     strategy = AdConfig.fromJson(request.placementId, (JSONObject)strategyObject);
                  }
               }

               if(strategy == null) {
                  request.setError(ErrorInfo.fromCode("10009", "It's request from mediation sdk, the placeStrategy is not valid."));
                  return false;
               } else {
                  CacheManager strategyCache = CacheManager.getInstance();
                  // Whichever strategy survived is written back to the cache under the placement
                  // id, so a strategy parsed from the extra map becomes the cached one for later
                  // loads.
                  strategyCache.save(request.placementId, strategy, null);
                  int adType = requestInfo.adType;
                  UnitGroupInfo unitGroup = null;
                  Iterator iterator;
                  UnitGroupInfo candidate;
                  // The unit group depends on the session's ad type: 35 matches the unit id
                  // against the strategy's extra groups without filtering, 67 matches it against
                  // the filtered secondary groups, and any other type takes the first filtered
                  // primary group without looking at the unit id.
                  if(adType != 35) {
                     if(adType == 67) {
                        String unitId = requestInfo.unitId;
                        if(!TextUtils.isEmpty(unitId)) {
                           // The first filtered group whose unit id equals the session's wins; an
                           // empty unit id skips the search entirely and ends in the unit-group
                           // error.
                           List secondaryGroups = UnitGroupFilter.filter(strategy, strategy.secondaryUnitGroups, 7, 8);
                           if(!secondaryGroups.isEmpty()) {
                              for(int index = 0; index < secondaryGroups.size(); index++) {
                                 if(TextUtils.equals(unitId, ((UnitGroupInfo)secondaryGroups.get(index)).unitId)) {
                                    unitGroup = (UnitGroupInfo)secondaryGroups.get(index);
                                    break;
                                 }
                              }
                           }
                        }
                     } else {
                        List primaryGroups = UnitGroupFilter.filter(strategy, strategy.primaryUnitGroups, 3, 4);
                        if(!primaryGroups.isEmpty()) {
                           unitGroup = (UnitGroupInfo)primaryGroups.get(0);
                        }
                     }
                  } else {
                     String unitId = requestInfo.unitId;
                     if(!TextUtils.isEmpty(unitId)) {
                        List extraGroups = strategy.extraUnitGroups;
                        if(!extraGroups.isEmpty()) {
                           iterator = extraGroups.iterator();

                           while(true) {
                              if(!iterator.hasNext()) {
                                 break;
                              }

                              candidate = (UnitGroupInfo)iterator.next();
                              if(TextUtils.equals(unitId, candidate.unitId)) {
                                 unitGroup = candidate;
                                 break;
                              }
                           }
                        }
                     }
                  }

                  // A null group here covers an empty unit id, no matching group, or an empty list
                  // after filtering.
                  if(unitGroup == null) {
                     request.setError(ErrorInfo.fromCode("10009", "It's request from mediation sdk, the unitGroupInfo is not valid."));
                     return false;
                  } else {
                     // The bidding result is attached to the chosen group and also passed to it
                     // with a flag of 1 when the result reports success and 0 otherwise.
                     unitGroup.biddingResult = biddingResult;
                     unitGroup.updateBiddingResult(biddingResult, biddingResult.success ? 1 : 0);
                     request.fromMediation = true;
                     request.requestId = requestInfo.requestId;
                     request.placementStrategy = strategy;
                     request.unitGroup = unitGroup;
                     request.requestInfo = requestInfo;
                     request.biddingResult = biddingResult;
                     // The session config is built from the request only after every mediation
                     // field above has been set on it.
                     request.sessionConfig = ConfigConverter.build(request);
                     return true;
                  }
               }
            }
         }
      }
   }
}
