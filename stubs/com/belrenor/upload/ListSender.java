// Stand-in for the ad SDK's ListSender (not in the tree): uploads a list of report records.
package com.belrenor.upload;

import java.util.List;

public class ListSender extends Sender {
    public final List records;

    public ListSender(List records) {
        this.records = records;
    }
}
