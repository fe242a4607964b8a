package org.fenlario.zwatch.datatype.metric;

/** Stand-in for the monitoring host's metric (the host program is not part of this plugin). */
public class Metric {
}
