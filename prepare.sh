#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class paths (androidx.test's on the test one), makes R and
# the resource APK with aapt, and makes the network stand-in's key pair and trust store.
# Usage: bash prepare.sh STORE_PASSWORD
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar/x"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
# The support library first: its androidx.versionedparcelable is older than androidx.core's.
for a in "$t"/aar/{android.arch,com.android,androidx}.*.aar; do
    n=$(basename "$a" .aar)
    d=$t/aar/x/$n
    mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    case $n in androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    if [ -f "$d/classes.jar" ]; then (cd "$out" && jar xf "$d/classes.jar"); fi
    # Glide 3 only needs the support library's classes: its resources stay out.
    case $n in com.android.support.*|android.arch.*|androidx.test.*) continue ;; esac
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
if [ ! -f "$t/trust.p12" ]; then
    keytool -genkeypair -alias stub -keyalg RSA -validity 3650 -dname CN=localhost \
        -ext SAN=dns:www.googleapis.com,dns:api.soundcloud.com,dns:localhost,ip:127.0.0.1 \
        -storetype PKCS12 -keystore "$t/stub.p12" -storepass "$1"
    keytool -exportcert -alias stub -keystore "$t/stub.p12" -storepass "$1" -file "$t/stub.crt"
    keytool -importcert -noprompt -alias stub -file "$t/stub.crt" -storetype PKCS12 \
        -keystore "$t/trust.p12" -storepass "$1"
fi
