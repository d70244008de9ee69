/*
 * Role of one cell face; the baked model draws an input or output overlay, and none for NONE.
 */
package mcjty.rftoolspower.modules.powercell.data;

public enum SideType { NONE, INPUT, OUTPUT }
