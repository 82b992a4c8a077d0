#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here; run by exec-maven-plugin in generate-sources.
# 1. classes of the AARs (WorkManager and its AAR dependencies; Robolectric's androidx.test AARs) onto the class paths
# 2. AIDL (src/main/aidl) to Java with Debian's aidl
# 3. resources (src/main/res, WorkManager's res) compiled and linked by Debian's aapt2 into target/resources.ap_;
#    only androidx.work.R is taken from the generated R classes (the app's R classes are hand-kept in the sources)
set -euo pipefail
framework_res=$1
target=target

unpack() {  # unpack each AAR's classes.jar of $1 into $2; keep its res/ for the link
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        mkdir -p "$target/aar/$name"
        unzip -qo "$aar" -d "$target/aar/$name"
        [ -f "$target/aar/$name/classes.jar" ] && unzip -qo "$target/aar/$name/classes.jar" -d "$2"
    done
    return 0
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/aar-test-classes"

aidl_out=$target/generated-sources/aidl
mkdir -p "$aidl_out"
if [ -d src/main/aidl ]; then
    find src/main/aidl -name '*.aidl' | while read -r f; do
        aidl --lang=java -Isrc/main/aidl -o"$aidl_out" "$f"
    done
fi

if [ -d src/main/res ]; then
    rm -rf "$target/res" && mkdir -p "$target/res/flat" "$target/res/java" "$target/generated-sources/r/androidx/work"
    aapt2 compile --dir src/main/res -o "$target/res/flat/app.zip"
    aapt2 compile --dir "$target/aar/work-runtime/res" -o "$target/res/flat/work.zip"
    aapt2 link -I "$framework_res" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
        --extra-packages androidx.work --java "$target/res/java" -o "$target/resources.ap_" \
        "$target/res/flat/app.zip" -R "$target/res/flat/work.zip"
    cp "$target/res/java/androidx/work/R.java" "$target/generated-sources/r/androidx/work/R.java"
fi
