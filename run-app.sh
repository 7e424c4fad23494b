#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher activity to the main screen, as a new user
# (granting the permissions it asks for), printing each screen and writing its screenshot:
#   ./run-app.sh [OUT_DIR]     (default target/screens)
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.excludeTypes=aar \
    -Dmdep.outputFile=target/test.classpath
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
    com.xma.pdf.scanner.camera.scan.document.scanner.tools.RunApp "${1:-target/screens}"
