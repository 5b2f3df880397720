// Stand-in for LitePal's entity base class (org.litepal.crud.LitePalSupport), written from its
// callers (entity/DataModel extends it; no member is called); not the original library source.
package org.litepal.crud;

/** Base class of persisted entities; this stand-in adds no behaviour. */
public class LitePalSupport {
}
