/**
 * Gates every class in this package behind the nexus.datastore.enabled feature flag.
 */
@FeatureFlag(name = "nexus.datastore.enabled")
package com.telralix.nexus.blobstore.restore.internal.datastore;

import org.sonatype.nexus.common.app.FeatureFlag;
