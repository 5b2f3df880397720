/*
 * An empty class, so its instances carry no data beyond their type.
 */
package jzfd.iowcs.zmupdulq.entity;

public class RefreshEvent {
}
