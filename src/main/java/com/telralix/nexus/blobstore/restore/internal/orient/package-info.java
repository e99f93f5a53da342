/**
 * Gates every class in this package behind the nexus.orient.enabled feature flag.
 */
@FeatureFlag(name = "nexus.orient.enabled")
package com.telralix.nexus.blobstore.restore.internal.orient;

import org.sonatype.nexus.common.app.FeatureFlag;
