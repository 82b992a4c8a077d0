#!/usr/bin/env bash
# Starts the app in its host (Robolectric) with a console: bash build/console.sh [--device stick|tv|soundbar] [script]
# Builds first if needed (mvn test-compile); then runs the console on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2 < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g \
    -cp "target/test-classes:target/classes:target/aar-test-classes:$(cat target/test-classpath.txt)" \
    com.amazon.tv.devicecontrol.host.Console "$@"
