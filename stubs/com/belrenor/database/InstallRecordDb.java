// Stand-in for the ad SDK's InstallRecordDb (not in the tree): the offer install-record table.
package com.belrenor.database;

public class InstallRecordDb extends ShowRecordDb {
    public InstallRecordDb(StorageProvider storage) {
        super(storage);
    }

    public static InstallRecordDb create(StorageProvider storage) {
        return new InstallRecordDb(storage);
    }
}
