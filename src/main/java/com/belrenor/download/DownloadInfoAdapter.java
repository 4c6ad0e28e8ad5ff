/*
 * Wraps a download record as an ad unit that exposes the record's status and no unique id.
 */
package com.belrenor.download;

import com.belrenor.admodel.AdUnitBase;
import com.belrenor.admodel.DownloadRecord;

public final class DownloadInfoAdapter extends AdUnitBase {
    
    public final DownloadRecord record;

    public DownloadInfoAdapter(DownloadRecord record) {
        this.record = record;
    }

    @Override
    public String getUniqueId() {
        return null;
    }

    @Override
    public int getStatus() {
        // Reads the status from the wrapped record on each call, so later changes to that record
        // show through.
        return record.status;
    }
}
