#!/usr/bin/env bash
# Puts the support library's AARs into the build, which Maven resolves but leaves off every
# class path: their classes go into target/classes (test AARs into target/test-classes), and
# Debian's aapt makes R for the app, each AAR package with resources, and com.syrezo.library
# (stubs/) from one resource table, which it also writes to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=() pkgs=(com.syrezo.library)
n=0
unpack() { # unpack AAR-LIST CLASS-DIR
	for aar in $(tr ':' ' ' < "$1"); do
		n=$((n + 1))
		d=$t/aar/$n-$(basename "$aar" .aar)
		rm -rf "$d" && mkdir -p "$d" "$2" && unzip -qo "$aar" -d "$d"
		[ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$2"
		if [ "$2" = "$t/classes" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
			res+=(-S "$d/res")
			pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
		fi
	done
}
unpack $t/aars.txt $t/classes
unpack $t/test-aars.txt $t/test-classes
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
	-A src/main/assets -J $t/generated-sources/r \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
