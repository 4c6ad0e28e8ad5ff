/*
 * Declares four distinct int constants, zero to three, each naming a kind of goods.
 */
package galbedex.lib.net;

public interface IGoodsType {

    int VIP_DURATION = 0;
    int CALL_DURATION = 1;
    int CREDIT_QUERY_TIMES = 2;
    int CONSUMABLES = 3;
}
