/*
 * EventBus message sent after an address save: add is 1 for a new address and 0 for an edited one.
 */
package cn.soldemex.af.demo.eshop;

public class AddrEvent {
	public int add;
	public AddrInfo info;
}
