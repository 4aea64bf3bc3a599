/*
 * The scripts of a system screen's page (HtmlOutputContainer): the functions that its HTML calls.
 * A key sends the page with the renderer's name of the key in the field AID.
 */

/** A function that runs the function fn, if any, then (after true) or before it the statement. */
function wf_addStatementToFunction(fn, statement, after) {
	var added = new Function("event", statement);
	return function (event) {
		if (after && fn)
			fn.call(this, event);
		added.call(this, event);
		if (!after && fn)
			fn.call(this, event);
	};
}

/** The table of the screen of the client with the unique id. */
function wf_getTable(uniqueId) {
	return document.getElementById(uniqueId + "HSRtable") || document.body;
}

/** Puts the cursor into the screen's first input field. */
function setInitHatsFocus(uniqueId) {
	var inputs = wf_getTable(uniqueId).getElementsByTagName("input");
	if (inputs.length > 0)
		inputs[0].focus();
}

/** Sends the screen with the key: "[enter]", "[pf3]", ... */
function ms(key, uniqueId) {
	var table = wf_getTable(uniqueId);
	var form = (table.closest && table.closest("form")) || document.forms[0];
	var aid = document.getElementById(uniqueId + "AID");
	if (!aid) {
		aid = document.createElement("input");
		aid.type = "hidden";
		aid.name = "AID";
		aid.id = uniqueId + "AID";
		form.appendChild(aid);
	}
	aid.value = key;
	form.submit();
}

/** Enter, F1 to F24 (Shift for F13 to F24), Page Up and Page Down send the screen. */
function keydownhandlerHSR(event, uniqueId) {
	var key = null;
	var f = /^F([0-9]+)$/.exec(event.key);
	if (event.key == "Enter")
		key = "[enter]";
	else if (f && f[1] <= 12)
		key = "[pf" + (Number(f[1]) + (event.shiftKey ? 12 : 0)) + "]";
	else if (event.key == "PageUp")
		key = "[pageup]";
	else if (event.key == "PageDown")
		key = "[pagedn]";
	if (key) {
		event.preventDefault();
		ms(key, uniqueId);
	}
}

function keypresshandler(event) {
}

function keyuphandler(event) {
}

function helpfunction() {
}

function contextfunction(event) {
}

function clickhandler(event) {
}
